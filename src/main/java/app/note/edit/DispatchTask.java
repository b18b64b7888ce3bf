/*
 * Runs one of several deferred jobs, chosen by an integer mode, when invoked as a Kotlin
 * zero-argument function. Each branch casts the stored target and argument to the types that job
 * expects, does its work and returns Unit. The jobs decode a picked image and hand it to the
 * uploader, reload container details and pick a tab before fetching the first page, finish or
 * report a note-info upload, load containers into a selection dialog, refresh mailbox views, and
 * rebuild the mailbox list with an entry animation. Any Throwable thrown inside is rethrown
 * unchanged to the caller of invoke.
 */
package app.note.edit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContentTabType;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.container.detail.TabBean;
import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.MailBoxInfoBean;
import com.norrenex.app.model.user.UserVOV2;

import java.io.InputStream;
import java.util.ArrayList;

import app.api.ContainerService;
import app.assistant.AssistantFragment;
import app.base.BackgroundTask;
import app.binding.AssistantBinding;
import screens.MailBoxListBinding;
import app.callbacks.DimenUtils;
import sheet.SheetState;
import app.container.detail.ContainerDetailFragment;
import app.container.detail.ListActionCallback;
import app.container.detail.MenuActionCallback;
import app.dialog2.SelectionDialog;
import app.taldenex.DevMenuAction;
import app.home.image.AppServices;
import app.image.encode.ImageEncodeRequest;
import app.image.encode.ImageFormat;
import app.image.encode.ImageSource;
import app.mailbox.ui.MailBoxListFragment;
import app.mailbox.ui.MailBoxListLoader;
import app.note.ui.EditNoteInfoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.tag.ui.TagPredicate;
import android.transition.TransitionManager;
import android.view.View;
import app.ui.ToastUtils;
import app.ui.mailbox.MailBoxFragment;
import app.upload.CosUploader;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Which target and argument types go with each mode is fixed only by the switch in invoke; a
 * mismatched pair is accepted here and fails with ClassCastException when the task runs.
 */
public final class DispatchTask implements Function0 {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, mode, argument, which differs from the field order, so
     * callers must pass the mode second.
     */
    public DispatchTask(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Everything runs inside one try so that checked exceptions, such as an IOException from
        // opening or closing the image stream, can pass through invoke, which declares none.
        try {
            int currentMode = this.mode;
            ArrayList<TabBean> tabs = null;
            int selected = 0;
            Unit unit = Unit.INSTANCE;
            Object arg = this.argument;
            Object target = this.target;
            switch (currentMode) {
                case 0: {
                    IdeaEditController holder = (IdeaEditController) target;
                    String path = (String) arg;
                    Bitmap bitmap;
                    // The path is parsed as a Uri and opened through the fragment's content
                    // resolver; requireContext throws if the fragment is detached, and
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream in = holder.fragment.requireContext().getContentResolver().openInputStream(Uri.parse(path))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    // BitmapFactory returns null for data it cannot decode, so this turns an
                    // unreadable image into a NullPointerException here instead of passing null to
                    // the encoder.
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeStream(...)");
                    ImageFormat format = ImageFormat.jpeg;
                    ImageSource source = ImageSource.NoteImage;
                    NoteEditBiHandler biHandler = new NoteEditBiHandler(holder, 1);
                    NoteEditClickHandler clickHandler = new NoteEditClickHandler(holder, 1);
                    CosUploader.upload(new ImageEncodeRequest(bitmap, source, biHandler, clickHandler), false);
                    return unit;
                }
                case 1: {
                    ContainerDetailFragment fragment = (ContainerDetailFragment) target;
                    ContentTabType type = (ContentTabType) arg;
                    // The container info is fetched and parsed on the calling thread; when the
                    // result comes back null, nothing below runs, including the first-page fetch.
                    ContainerDetailVO detail = (ContainerDetailVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(fragment.repository().getContainerInfo(fragment.containerId, false, true)), fragment.getActivity());
                    if (detail != null) {
                        fragment.detailVO = detail;
                        BaseListOptions options = fragment.options;
                        // The options property must be set before this job runs; if not, the
                        // access exception is thrown after detailVO has already been replaced.
                        if (options == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            throw null;
                        }
                        detail.setCardTypes(options.getCardTypes());
                        ContainerDetailVO detailForTags = fragment.detailVO;
                        if (detailForTags != null) {
                            BaseListOptions options2 = fragment.options;
                            if (options2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("options");
                                throw null;
                            }
                            detailForTags.setFilterTags(options2.getFilterTags());
                        }
                        ContainerDetailVO detailForCallback = fragment.detailVO;
                        if (detailForCallback != null) {
                            detailForCallback.setGetFilterUnread(new ListActionCallback(fragment, 14));
                        }
                        ContainerDetailVO detailForMenu = fragment.detailVO;
                        if (detailForMenu != null) {
                            detailForMenu.setSetFilterUnread(new MenuActionCallback(fragment, 0));
                        }
                        ContainerDetailVO detailForTabs = fragment.detailVO;
                        ArrayList tabList;
                        if (detailForTabs != null) {
                            tabList = detailForTabs.getTabList();
                        } else {
                            tabList = null;
                        }
                        if (tabList != null) {
                            DevMenuAction action = new DevMenuAction(9);
                            // Tabs matched by the predicate are removed before any selection, so a
                            // removed tab can never become the selected one.
                            tabList.removeIf(new TagPredicate(7, action));
                        }
                        if (type != null) {
                            ContainerDetailVO detailForSelect = fragment.detailVO;
                            ArrayList<TabBean> tabListSel;
                            if (detailForSelect != null) {
                                tabListSel = detailForSelect.getTabList();
                            } else {
                                tabListSel = null;
                            }
                            if (tabListSel != null) {
                                int size = tabListSel.size();
                                int index = 0;
                                // The loop has no break, so every tab whose type equals the
                                // requested one is marked selected and sets the flag.
                                while (index < size) {
                                    Object item = tabListSel.get(index);
                                    index++;
                                    TabBean tab = (TabBean) item;
                                    if (tab.getTabType() != null && tab.getTabType() == type) {
                                        tab.setSelect(true);
                                        selected = 1;
                                    }
                                }
                            }
                        }
                        // Fallback when no type was requested or none matched: the first remaining
                        // tab is selected; an empty or missing list leaves no tab selected.
                        if (selected == 0) {
                            ContainerDetailVO detailForSelect = fragment.detailVO;
                            if (detailForSelect != null) {
                                tabs = detailForSelect.getTabList();
                            }
                            if (tabs != null) {
                                TabBean tab = (TabBean) CollectionsKt.firstOrNull(tabs);
                                if (tab != null) {
                                    tab.setSelect(true);
                                }
                            }
                        }
                        // The first page is requested only after the detail, filters and tab flags
                        // are all in place.
                        fragment.fetchFirstPageData();
                    }
                    return unit;
                }
                case 2: {
                    EditNoteInfoFragment fragment = (EditNoteInfoFragment) target;
                    UploadTokenBean token = (UploadTokenBean) arg;
                    fragment.getClass();
                    // The uploaded file's path from the token is what gets submitted with the note
                    // info.
                    fragment.submit(token.getPath());
                    return unit;
                }
                case 3: {
                    // The error is passed on with an empty message and then a fixed resource
                    // string is shown as a toast.
                    DimenUtils.handleError((EditNoteInfoFragment) target, (Exception) arg, "");
                    ToastUtils.showResourceToast(2131951805, -1);
                    return unit;
                }
                case 4: {
                    SelectionDialog dialog = (SelectionDialog) target;
                    SheetState callback = (SheetState) arg;
                    // Page 1 is requested with a page size of 100000, so the dialog receives all
                    // containers in one response; a null page stops the job silently.
                    PagingDataVO page = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(ContainerService.listContainersPaged(dialog.repository, 1, 100000)), dialog.getActivity());
                    if (page != null) {
                        ResponseUtils.runIfAttached(dialog, new BackgroundTask(dialog, callback, page, 22));
                    }
                    return unit;
                }
                case 5: {
                    // In this mode and the next two, the data object is the target and the
                    // fragment is the argument, the reverse of the earlier modes.
                    MailBoxInfoBean info = (MailBoxInfoBean) target;
                    MailBoxFragment mailFragment = (MailBoxFragment) arg;
                    if (info != null) {
                        mailFragment.updateMailBoxInfo(info);
                    }
                    return unit;
                }
                case 6: {
                    MailBoxBean mailBox = (MailBoxBean) target;
                    BottomSheetDialogFragment sheet = (MailBoxFragment) arg;
                    // A null mailbox leaves the sheet open and reloads nothing.
                    if (mailBox != null) {
                        MailBoxListFragment listFragment = AppServices.cloudManager;
                        if (listFragment != null) {
                            // The shared list fragment is reloaded in the background only if one
                            // is registered; the sheet is dismissed either way.
                            ResponseUtils.runInBackground(new MailBoxListLoader(listFragment, 1));
                        }
                        sheet.dismiss();
                    }
                    return unit;
                }
                case 7: {
                    UserVOV2 user = (UserVOV2) target;
                    AssistantFragment fragment = (AssistantFragment) arg;
                    if (user.isContact()) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The delayed transition is started before the added state is shown, so
                        // the layout change that follows is animated rather than applied
                        // instantly.
                        TransitionManager.beginDelayedTransition(((AssistantBinding) binding).b, null);
                        fragment.showAddedState();
                    }
                    return unit;
                }
                // Every mode other than 0 to 7 runs this branch.
                default: {
                    PagingDataVO page = (PagingDataVO) target;
                    MailBoxListFragment listFragment = (MailBoxListFragment) arg;
                    if (page != null) {
                        ArrayList newItems = page.getList();
                        ArrayList items = listFragment.items;
                        // Emptiness is read before clearing, so the entry animation plays only
                        // when the list is first filled, not on later refreshes.
                        boolean wasEmpty = items.isEmpty();
                        items.clear();
                        // The list is rebuilt as the title entry, then the new items, then the
                        // header item when fewer than three items arrived; for 2 items that gives
                        // 4 entries, and 3 items also give 4 entries, without the header.
                        items.add(listFragment.titleState);
                        items.addAll(newItems);
                        if (newItems.size() < 3) {
                            items.add(listFragment.headerItem);
                        }
                        ViewBinding binding = listFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        RecyclerView.Adapter adapter = ((MailBoxListBinding) binding).b.getAdapter();
                        if (adapter != null) {
                            // The whole data set is reported changed because every entry was
                            // replaced.
                            adapter.notifyDataSetChanged();
                        }
                        if (wasEmpty) {
                            float scale = listFragment.pressedScale;
                            ViewBinding binding1 = listFragment.binding;
                            Intrinsics.checkNotNull(binding1);
                            // Skipped when the list view is already visible, so a list that is
                            // already showing does not animate again.
                            if (((MailBoxListBinding) binding1).b.getVisibility() != 0) {
                                ViewBinding binding2 = listFragment.binding;
                                Intrinsics.checkNotNull(binding2);
                                ((MailBoxListBinding) binding2).b.setVisibility(View.VISIBLE);
                                AnimatorSet animatorSet = new AnimatorSet();
                                ViewBinding binding3 = listFragment.binding;
                                Intrinsics.checkNotNull(binding3);
                                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(((MailBoxListBinding) binding3).b, "scaleX", new float[]{scale, 1.0f});
                                ViewBinding binding4 = listFragment.binding;
                                Intrinsics.checkNotNull(binding4);
                                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(((MailBoxListBinding) binding4).b, "scaleY", new float[]{scale, 1.0f});
                                ViewBinding binding5 = listFragment.binding;
                                Intrinsics.checkNotNull(binding5);
                                // Scale grows from the fragment's pressed scale to 1 on both axes
                                // while alpha goes from 0 to 1, all over 300 ms.
                                animatorSet.playTogether(scaleXAnim, scaleYAnim, ObjectAnimator.ofFloat(((MailBoxListBinding) binding5).b, "alpha", new float[]{0.0f, 1.0f}));
                                animatorSet.setDuration(300L);
                                animatorSet.start();
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original Throwable, checked
     * or not, is thrown as is without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
