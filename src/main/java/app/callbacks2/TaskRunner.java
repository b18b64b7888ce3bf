/*
 * Bundles many unrelated no-argument tasks behind one Function0: the constructor stores a kind and
 * a payload, and invoke switches on kind, casts the payload to the type that branch expects and
 * runs it. Several branches make an API call through ResponseUtils.execute and unwrap, then hand
 * the result to a follow-up task through ResponseUtils.runOnUi. Others reload a fragment, copy
 * text to the clipboard, save an image or build a view binding. Most branches return Unit, while a
 * few return an adapter, a Float, an iterator, a binding or the payload itself, and any Throwable
 * raised inside is rethrown unchanged.
 */
package app.callbacks2;


import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.base.AppContext;
import app.base.WindowBackgroundActivity;

import app.imports.ContentListFragment;
import app.imports.FragmentAction;
import app.imports.ItemActionHandler;
import app.imports.NoteEditFragment;
import app.imports.TaskAdapter;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.integration.IntegrationBean;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.model.review.ReviewVO;
import com.norrenex.app.model.review.TimeRange;
import com.norrenex.app.model.sub.SubSourceBean;
import com.norrenex.app.ui.container.module.tag.TagModuleFragment;
import com.norrenex.app.ui.dev.DevActivity;
import com.norrenex.app.ui.review.ReviewFragment;

import app.reader.theme.ReaderThemeDialog;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import app.integration.IntegrationListFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.glance.GlanceModuleFragment;

import app.timeline2.TimelineFragment;


import app.curation.MonthlyCurationFragment;

import app.widget.WidgetActionTask;


import app.settings.SettingsFragment;


import app.ui.ServiceProvider;
import app.ui.ToastUtils;

import java.util.ArrayList;

import app.dialog.AuthDialog;

import app.tag.module.GlobalState;

import app.util.ResponseUtils;

import app.nav.BaseBindingFragment;

import app.ui.tenmin.TenMinModuleFragment;

import app.ui.binding.TodayCurationFragment;

import app.binding.AuthDialogBinding;
import app.binding.NoteEditBinding;
import app.binding.ReviewBinding;
import app.binding.NoteCardBinding;

import app.top10.Top10ModuleFragment;

import kotlin.Unit;


import app.ui.misc.ReviewViewHolder;

import app.ui.core.BottomItem;

/** A deferred task; kind selects which of the bundled tasks runs on payload. */
public final class TaskRunner implements Function0 {
    /**
     * Chooses the branch in invoke; kinds with no case of their own, such as 1 or 6, fall to the
     * default review-holder branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts to, otherwise invoke throws
     * ClassCastException; most branches dereference it, so null fails there too.
     */
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    SubSourceListFragment fragment = (SubSourceListFragment) payload;
                    // Fetches the sub-source for the fragment's keyword, with the activity passed
                    // to unwrap, and hands the bean to SwitchTask kind 0 without the null check
                    // that kinds 7 and 11 make.
                    SubSourceBean bean = (SubSourceBean) ResponseUtils.unwrap(ResponseUtils.execute(fragment.subSourceApi.fetchSubSource(fragment.keyword)), fragment.getActivity());
                    ResponseUtils.runOnUi(fragment, new SwitchTask(bean, 0, fragment));
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 2: {
                    ((WindowBackgroundActivity) payload).loadBackground(0);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 3: {
                    ContentListFragment fragment = (ContentListFragment) payload;
                    // Binds the fragment's handleTaskClick method as the item click handler; the
                    // strings name that method and its JVM signature, which takes an import task
                    // item and returns void.
                    ItemActionHandler handler = new ItemActionHandler(1, fragment, ContentListFragment.class, "handleTaskClick", "handleTaskClick(Lcom/norrenex/app/model/imports/ImportTaskItemVO;)V", 0, 0, 0);
                    // Returns the adapter itself rather than Unit, so each invoke yields a new
                    // TaskAdapter.
                    return new TaskAdapter(handler);
                }
                case 4: {
                    NoteEditFragment fragment = (NoteEditFragment) payload;
                    ViewBinding binding = fragment.binding;
                    // Re-enables the confirm button; a cleared binding makes checkNotNull throw
                    // just before this.
                    Intrinsics.checkNotNull(binding);
                    ((NoteEditBinding) binding).confirmButton.setEnabled(true);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 5: {
                    // Forwards to the wrapped Function0 and returns its result unchanged, so any
                    // lambda can run through this same invoke and exception path.
                    return ((Function0) payload).invoke();
                }
                case 7: {
                    IntegrationListFragment fragment = (IntegrationListFragment) payload;
                    IntegrationBean result = (IntegrationBean) ResponseUtils.unwrap(ResponseUtils.execute(fragment.integrationApi.fetchIntegration()), fragment.getActivity());
                    // A null result skips the UI step; otherwise the fragment and result go to
                    // SwitchTask kind 28.
                    if (result != null) {
                        ResponseUtils.runOnUi(fragment, new SwitchTask(fragment, 28, result));
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 9: {
                    ((GlanceModuleFragment) payload).getClass();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 10: {
                    // Returns whatever getDp gives for 104, boxed as a Float, as the task's
                    // result.
                    return Float.valueOf(((TimelineFragment) payload).getDp(104));
                }
                case 11: {
                    wastebasket.ContentListFragment fragment = (wastebasket.ContentListFragment) payload;
                    // Calls clearWasteBasket; a null Boolean skips the follow-up, and true or
                    // false is passed on to FragmentAction kind 5.
                    Boolean ret = (Boolean) ResponseUtils.unwrap(ResponseUtils.execute(fragment.api.clearWasteBasket()), fragment.getActivity());
                    if (ret != null) {
                        ResponseUtils.runOnUi(fragment, new FragmentAction(ret.booleanValue(), fragment, 5));
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 12: {
                    ((MonthlyCurationFragment) payload).reloadContent();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 13: {
                    Context context = ((SettingsFragment) payload).requireContext();
                    // Opens the developer activity from the settings fragment's context;
                    // requireContext throws if the fragment is not attached.
                    context.startActivity(new Intent(context, DevActivity.class));
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 15: {
                    Bitmap bitmap = (Bitmap) payload;
                    HomeActivity activity = HomeActivity.instance;
                    // HomeActivity.instance must be set; if it is null, checkNotNull throws before
                    // anything is saved.
                    Intrinsics.checkNotNull(activity);
                    // Saves the bitmap to the shared image store, titled with the current time in
                    // milliseconds and with no description, before the toast is shown.
                    android.provider.MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), null);
                    ToastUtils.show(2131952294, -1);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 16: {
                    AuthDialog dialog = (AuthDialog) payload;
                    // Inflates the dialog layout without a parent and checks each required child
                    // in turn before building the binding.
                    View view = dialog.getLayoutInflater().inflate(2131558509, null, false);
                    // id always holds the ID being looked up, so the exception names the first
                    // missing view: if the icon is found but the first button is not, id was
                    // already set to the button's ID.
                    int id = 2131361930;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131361930);
                    if (icon != null) {
                        id = 2131361945;
                        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361945);
                        if (firstButton != null) {
                            id = 2131361948;
                            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361948);
                            if (secondButton != null) {
                                id = 2131361983;
                                CardView firstCard = (CardView) ViewBindings.findChildViewById(view, 2131361983);
                                if (firstCard != null) {
                                    id = 2131361984;
                                    CardView secondCard = (CardView) ViewBindings.findChildViewById(view, 2131361984);
                                    if (secondCard != null) {
                                        id = 2131363096;
                                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363096);
                                        if (firstText != null) {
                                            id = 2131363238;
                                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131363238);
                                            if (secondText != null) {
                                                return new AuthDialogBinding((ConstraintLayout) view, firstButton, secondButton, firstText, secondText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required child is missing; getResourceName turns id into
                    // its resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                case 17: {
                    TagModuleFragment fragment = (TagModuleFragment) payload;
                    ToastUtils.show(2131952368, -1);
                    fragment.state.getClass();
                    // The flag guards the ServiceProvider task: a call that finds it unset sets it
                    // and starts the task, and later calls skip the start while it stays set.
                    if (!GlobalState.flag) {
                        GlobalState.flag = true;
                        ResponseUtils.runInBackground(new ServiceProvider(5));
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 18: {
                    SimpleTextNoteDetailVO bean = (SimpleTextNoteDetailVO) payload;
                    // Joins the copy lines with newlines, so lines "a" and "b" become one text
                    // with a line break between them, then puts it on the clipboard under the
                    // label nl and shows a toast.
                    String content = String.join("\n", bean.getCopyContent());
                    Object systemService = AppContext.get().getSystemService(ClipboardManager.class);
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", content));
                    ToastUtils.show(2131951744, -1);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 19: {
                    ((TenMinModuleFragment) payload).reloadContent();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 20: {
                    // Returns the payload unchanged, acting as a constant supplier.
                    return payload;
                }
                case 21: {
                    ((TodayCurationFragment) payload).reload();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 22: {
                    ((Top10ModuleFragment) payload).reloadContent();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 25: {
                    // Wraps the payload in a Kotlin iterator; it must be an object array, as a
                    // primitive array fails the cast.
                    return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) payload);
                }
                case 27: {
                    ReviewFragment fragment = (ReviewFragment) payload;
                    // Requests the review for TimeRange.AllTime with 10 and null as the other
                    // arguments; unwrapInView receives the review binding's root view.
                    ReviewVO review = (ReviewVO) ResponseUtils.unwrapInView(ResponseUtils.execute(fragment.getNoteService().getReview(TimeRange.AllTime, 10, null)), ((ReviewBinding) fragment.getBinding()).root);
                    ArrayList<NoteCardVO> list = null;
                    // The list stays null when the review or its list is null, and only a non-null
                    // list reaches WidgetActionTask kind 14.
                    if (review != null) {
                        list = review.getList();
                    }
                    if (list != null) {
                        ResponseUtils.runOnUi(fragment, new WidgetActionTask(fragment, 14, list));
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 28: {
                    NoteCardVO bean = (NoteCardVO) payload;
                    // Same clipboard copy as kind 18, here for a note card.
                    String content = String.join("\n", bean.getCopyContent());
                    Object systemService = AppContext.get().getSystemService(ClipboardManager.class);
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", content));
                    ToastUtils.show(2131951744, -1);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                default: {
                    // Reached by every kind without its own case; the payload must then be a
                    // ReviewViewHolder.
                    ReviewViewHolder holder = (ReviewViewHolder) payload;
                    NoteCardBinding binding = holder.binding;
                    // A selected card hides its top mask and shows its bottom one; an unselected
                    // card keeps both masks as they are.
                    if (holder.selected) {
                        View ivMaskTop = binding.ivMaskTop;
                        ivMaskTop.setVisibility(View.GONE);
                        View ivMaskBottom = binding.ivMaskBottom;
                        ivMaskBottom.setVisibility(View.VISIBLE);
                    }
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Every exception from a branch, checked ones included, propagates as is; sneakyThrow
            // never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores the bottom item as the payload and kind as the branch selector.
     */
    public TaskRunner(BaseBindingFragment owner, BottomItem baseItem, int kind) {
        this.kind = kind;
        this.payload = baseItem;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown without being
        // wrapped.
        throw (T) thrown;
    }
}
