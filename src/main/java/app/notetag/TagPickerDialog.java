/*
 * A dialog for picking tags. Through the TagApi behind NoteListViewModel it fetches every tag and,
 * when noteId is non-empty, that note's tags too. Matching tags appear as toggle rows in
 * suggestionList, and the picked ones appear as chips in selectedTagsFlow. The selection is held
 * in selectedTags, which addTagChip, submitInput and refreshSelectedTags all read. submitInput and
 * filterTags search allTags. Typing narrows the rows by case-sensitive substring. Submitting
 * either selects the tag whose name equals the trimmed input or asks the API to create one.
 * initViews does all setup on a fresh start and dismisses the dialog when state is being restored.
 */
package app.notetag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.q0_2;

import app.reader.ActionClickListener3;
import app.reader.ClickActionHandler;
import app.reader.DefaultFactoryLookup;
import app.reader.LiveDataObserverAdapter;
import app.reader.MultiTextWatcher;
import app.reader.OwnerViewModelLookup;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.home.api.body.CreateTagReqBody;
import com.norrenex.app.home.view.FlowLayout;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBinding;

import app.binding.TagEditBinding;
import app.ui.BaseBindingDialogFragment;
import app.ui.util.UiHelpers;
import app.viewmodel.NoteListViewModel;
import app.network.api.TagApi;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import app.network.MathUtils;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TagPickerDialog extends BaseBindingDialogFragment<TagEditBinding> {

    /**
     * Yields the same NoteListViewModel on each getValue; the lookups passed to
     * newViewModelFactory supply its store, extras and factory.
     */
    public final ViewModelLazy viewModel;
    /**
     * Empty means no note; initViews then skips the request for the note's tags.
     */
    public String noteId = "";
    /**
     * A LinkedHashSet keeps insertion order, so refreshSelectedTags draws chips in the order they
     * were picked. contains and add depend on CardTagVOV2 equality.
     */
    public Set selectedTags = new LinkedHashSet();
    /**
     * When true, initViews clears window flag 2 (WindowManager.LayoutParams.FLAG_DIM_BEHIND), so
     * the screen behind the dialog is not dimmed.
     */
    public boolean clearWindowFlags;
    /**
     * This class only reads the list, in submitInput and filterTags; it is never reassigned
     * because it is final.
     */
    public final ArrayList allTags = new ArrayList();
    public ClickActionHandler callback;
    public boolean tagsChanged;
    /**
     * initViews picks the hint and title strings by this value's ordinal.
     */
    public TagMode mode = TagMode.Filter;

    public TagPickerDialog() {
        super(null);
        q0_2 ownerProducer = new q0_2(3, this);
        // The inner lazy uses LazyThreadSafetyMode.NONE, so creating it is not synchronized
        // between threads.
        Lazy viewModelProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new q0_2(4, ownerProducer));
        this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(NoteListViewModel.class), new OwnerViewModelLookup(viewModelProducer, 2), new OwnerViewModelLookup(viewModelProducer, 3), new DefaultFactoryLookup(this, 1, viewModelProducer));
    }

    @Override
    public final TagEditBinding createBinding() {
        View inflate = getLayoutInflater().inflate(2131558744, null, false);
        // i holds the ID being looked up, so the exception names the first view that is missing.
        // Views that are cast but not passed on are only checked for presence.
        int i = 2131361930;
        View backgroundView = UiHelpers.findChildViewById(inflate, 2131361930);
        if (backgroundView != null) {
            i = 2131361947;
            TextView textView = (TextView) UiHelpers.findChildViewById(inflate, 2131361947);
            if (textView != null) {
                i = 2131362019;
                if (((ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362019)) != null) {
                    i = 2131362042;
                    ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362042);
                    if (constraintLayout != null) {
                        i = 2131362111;
                        if (((MaterialCardView) UiHelpers.findChildViewById(inflate, 2131362111)) != null) {
                            i = 2131362161;
                            View dividerView = UiHelpers.findChildViewById(inflate, 2131362161);
                            if (dividerView != null) {
                                i = 2131362225;
                                AppCompatEditText appCompatEditText = (AppCompatEditText) UiHelpers.findChildViewById(inflate, 2131362225);
                                if (appCompatEditText != null) {
                                    i = 2131362336;
                                    FlowLayout flowLayout = (FlowLayout) UiHelpers.findChildViewById(inflate, 2131362336);
                                    if (flowLayout != null) {
                                        i = 2131362362;
                                        Group group = (Group) UiHelpers.findChildViewById(inflate, 2131362362);
                                        if (group != null) {
                                            i = 2131362445;
                                            if (((ImageView) UiHelpers.findChildViewById(inflate, 2131362445)) != null) {
                                                i = 2131362621;
                                                if (((LinearLayout) UiHelpers.findChildViewById(inflate, 2131362621)) != null) {
                                                    i = 2131362648;
                                                    LinearLayout linearLayout = (LinearLayout) UiHelpers.findChildViewById(inflate, 2131362648);
                                                    if (linearLayout != null) {
                                                        i = 2131362657;
                                                        LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findChildViewById(inflate, 2131362657);
                                                        if (linearLayout2 != null) {
                                                            i = 2131362897;
                                                            if (((NestedScrollView) UiHelpers.findChildViewById(inflate, 2131362897)) != null) {
                                                                i = 2131363138;
                                                                TextView textView2 = (TextView) UiHelpers.findChildViewById(inflate, 2131363138);
                                                                if (textView2 != null) {
                                                                    i = 2131363176;
                                                                    if (((TextView) UiHelpers.findChildViewById(inflate, 2131363176)) != null) {
                                                                        i = 2131363228;
                                                                        TextView textView3 = (TextView) UiHelpers.findChildViewById(inflate, 2131363228);
                                                                        if (textView3 != null) {
                                                                            i = 2131363238;
                                                                            TextView textView4 = (TextView) UiHelpers.findChildViewById(inflate, 2131363238);
                                                                            if (textView4 != null) {
                                                                                // The root is cast to RelativeLayout, so a layout
                                                                                // with any other root type throws ClassCastException
                                                                                // here.
                                                                                return new TagEditBinding((RelativeLayout) inflate, backgroundView, textView, constraintLayout, dividerView, appCompatEditText, flowLayout, group, linearLayout, linearLayout2, textView2, textView3, textView4);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Intentionally does not call super.
    }

    @Override
    public final void initViews(Bundle bundle) {
        // A non-null bundle means the fragment is being recreated from saved state. It dismisses
        // itself and returns before any listener, filter or observer is installed.
        if (bundle != null) {
            dismiss();
            return;
        }
        if (clearWindowFlags) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.clearFlags(2);
                }
            }
        }
        ViewBinding viewBinding = this.binding;
        ((TagEditBinding) viewBinding).tagInput.requestFocus();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(4);
            }
        }
        TagInputFilter filter = new TagInputFilter(this);
        ViewBinding viewBinding2 = this.binding;
        int hint;
        // Ordinal 0 and ordinal 1 each select their own hint; any other ordinal throws
        // NoWhenBranchMatchedException. The title below follows the same rule.
        if (mode.ordinal() == 0) {
            hint = 2131952181;
        } else if (mode.ordinal() == 1) {
            hint = 2131952302;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ((TagEditBinding) viewBinding2).tagInput.setHint(hint);
        ViewBinding viewBinding3 = this.binding;
        int label;
        if (mode.ordinal() == 0) {
            label = 2131952179;
        } else if (mode.ordinal() == 1) {
            label = 2131951882;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ((TagEditBinding) viewBinding3).titleText.setText(label);
        ViewBinding viewBinding4 = this.binding;
        ((TagEditBinding) viewBinding4).tagInput.setFilters(new InputFilter[]{filter});
        ViewBinding viewBinding5 = this.binding;
        ((TagEditBinding) viewBinding5).tagInput.addTextChangedListener(new MultiTextWatcher(2, this));
        ViewBinding viewBinding6 = this.binding;
        ((TagEditBinding) viewBinding6).tagInput.setOnKeyListener(new TagBackspaceListener(this));
        ViewBinding viewBinding7 = this.binding;
        ((TagEditBinding) viewBinding7).cancelButton.setOnClickListener(new ActionClickListener3(15, this));
        ViewBinding viewBinding8 = this.binding;
        UiHelpers.setThrottledClickListener(((TagEditBinding) viewBinding8).clearInput, new TagEventHandler(this, 2));
        ViewModelLazy viewModelLazy = this.viewModel;
        // Both observers use the fragment, not its view, as lifecycle owner, so they stay bound
        // until the fragment itself is destroyed. The tag list result goes to TagEventHandler code
        // 3.
        MathUtils.toLiveData(((TagApi) ((NoteListViewModel) viewModelLazy.getValue()).dispatcher.target).getTags()).observe(this, new LiveDataObserverAdapter(2, new TagEventHandler(this, 3)));
        // The note's tags are requested only when noteId is non-empty; their result goes to
        // TagEventHandler code 4.
        if (this.noteId.length() > 0) {
            NoteListViewModel viewModel = (NoteListViewModel) viewModelLazy.getValue();
            String noteId = this.noteId;
            MathUtils.toLiveData(((TagApi) viewModel.dispatcher.target).getNoteTags(noteId)).observe(this, new LiveDataObserverAdapter(2, new TagEventHandler(this, 4)));
        }
    }

    public final void addTagChip(final CardTagVOV2 tag, boolean first) {
        View view = LayoutInflater.from(getContext()).inflate(2131558748, null);
        View view2 = view.findViewById(2131362161);
        // Only the first row hides its divider, so separators appear between rows but not above
        // the top one.
        view2.setVisibility(first ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(2131363141)).setText(tag.getName());
        ImageView imageView = (ImageView) view.findViewById(2131362477);
        // A BooleanRef is a mutable box, so TagToggleListener can flip the row's state after this
        // method returns.
        final Ref.BooleanRef selectedRef = new Ref.BooleanRef();
        // The selection is read once, when the row is built. The icon at creation matches
        // selectedTags at that moment.
        boolean selected = this.selectedTags.contains(tag);
        selectedRef.element = selected;
        imageView.setImageResource(selected ? 2131231118 : 2131231119);
        view.setOnClickListener(new TagToggleListener(this, selectedRef, tag, imageView));
        ViewBinding viewBinding = this.binding;
        ((TagEditBinding) viewBinding).suggestionList.addView(view);
    }

    public final void submitInput() {
        ViewBinding viewBinding = this.binding;
        // Leading and trailing whitespace is trimmed before matching. For example, "  Work "
        // becomes "Work".
        String string = StringsKt.trim(String.valueOf(((TagEditBinding) viewBinding).tagInput.getText())).toString();
        ArrayList arrayList = this.allTags;
        int size = arrayList.size();
        Object found = null;
        // The match is exact and case-sensitive, and the first equal name wins. With tags "Work"
        // and "Home", the input "Work" finds the first tag, but "work" finds nothing.
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            if (Intrinsics.areEqual(((CardTagVOV2) obj).getName(), string)) {
                found = obj;
                break;
            }
        }
        CardTagVOV2 cardTagVOV2 = (CardTagVOV2) found;
        // With no match, a tag is created with the trimmed name, and the input text is left as it
        // was. The response is handled by TagEventHandler code 5.
        if (cardTagVOV2 == null) {
            NoteListViewModel viewModel = (NoteListViewModel) this.viewModel.getValue();
            MathUtils.toLiveData(((TagApi) viewModel.dispatcher.target).createTag(new CreateTagReqBody(string, null))).observe(this, new LiveDataObserverAdapter(2, new TagEventHandler(this, 5)));
            return;
        }
        // If the tag is already selected, nothing happens, including the input clearing.
        if (!this.selectedTags.contains(cardTagVOV2)) {
            this.selectedTags.add(cardTagVOV2);
            refreshSelectedTags();
            ViewBinding viewBinding2 = this.binding;
            ((TagEditBinding) viewBinding2).tagInput.setText("");
            // An empty query brings the full tag list back after the input is cleared.
            filterTags("");
        }
    }

    public final void refreshSelectedTags() {
        ViewBinding viewBinding = this.binding;
        ((TagEditBinding) viewBinding).selectedTagsFlow.setVisibility(!this.selectedTags.isEmpty() ? View.VISIBLE : View.GONE);
        ViewBinding viewBinding2 = this.binding;
        FlowLayout flowLayout = ((TagEditBinding) viewBinding2).selectedTagsFlow;
        // Each call rebuilds every chip from selectedTags, so the chips always mirror the set in
        // iteration order.
        flowLayout.removeAllViews();
        ViewBinding viewBinding3 = this.binding;
        ((TagEditBinding) viewBinding3).selectedTagsFlow.setMaxLines(5);
        Iterator it = this.selectedTags.iterator();
        while (it.hasNext()) {
            final CardTagVOV2 cardTagVOV2 = (CardTagVOV2) it.next();
            View view = LayoutInflater.from(getContext()).inflate(2131558804, null);
            GradientDrawable colorDrawable = new GradientDrawable();
            colorDrawable.setColor(requireContext().getColor(2131099735));
            Context context = requireContext();
            // Each chip gets its own GradientDrawable with a 20 dp corner radius, converted to
            // pixels for the current context.
            colorDrawable.setCornerRadius(ContextExtKt.dpToPx(context, 20));
            view.setBackground(colorDrawable);
            TextView textView = (TextView) view.findViewById(2131363226);
            // The chip text is a formatted string resource with the tag name as its argument.
            textView.setText(textView.getContext().getString(2131952268, cardTagVOV2.getName()));
            textView.setTextColor(textView.getContext().getColor(2131100564));
            // setTextSize(float) takes scaled pixels, so chip text is 14 sp.
            textView.setTextSize(14.0f);
            UiHelpers.setClickListener(view, new ClickActionHandler(this, 9, cardTagVOV2));
            ViewBinding viewBinding4 = this.binding;
            FlowLayout flowLayout2 = ((TagEditBinding) viewBinding4).selectedTagsFlow;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The 8 dp right
            // and bottom margins are cast to int, which drops any fraction of a pixel.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
            Context context2 = requireContext();
            marginLayoutParams.rightMargin = (int) ContextExtKt.dpToPx(context2, 8);
            Context context3 = requireContext();
            marginLayoutParams.bottomMargin = (int) ContextExtKt.dpToPx(context3, 8);
            flowLayout2.addView(view, marginLayoutParams);
        }
    }

    public final void filterTags(String str) {
        ViewBinding viewBinding = this.binding;
        ((TagEditBinding) viewBinding).suggestionList.removeAllViews();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.allTags;
        int size = arrayList2.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList2.get(i);
            CardTagVOV2 cardTagVOV2 = (CardTagVOV2) obj;
            // An empty query keeps every tag. Otherwise contains runs with ignoreCase false, so
            // matching is case-sensitive. For example, "or" matches "Work" but not "ORDERS".
            if (!(str.length() == 0) ? StringsKt.contains(cardTagVOV2.getName(), str, false) : true) {
                arrayList.add(obj);
            }
        }
        int size2 = arrayList.size();
        int i2 = 0;
        // i2 counts the matches already added, so only the first match passes true and hides its
        // divider. For matches [Work, Worship], Work has no divider and Worship has one.
        for (int i3 = 0; i3 < size2; i3++) {
            Object obj2 = arrayList.get(i3);
            int i4 = i2 + 1;
            // i2 stays below size2 here, so this index-overflow check never fires.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            addTagChip((CardTagVOV2) obj2, i2 == 0);
            i2 = i4;
        }
    }
}
