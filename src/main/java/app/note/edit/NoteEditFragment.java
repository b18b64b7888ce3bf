/*
 * Edits a text note. It fills etContent from existing card content, from proofread text, or from
 * the shared draft, keeps bold and list toggles in selectedStyles, shows picked images in a
 * PhotoAdapter, and saves through the activity-scoped CreateNoteViewModel. params must be set
 * before onViewCreated: with null params no listeners are attached and saveNote sends nothing.
 * Picking multiple content items is registered in the constructor with a ResultCallback, and
 * delayed UI work is posted on handler, which onDestroyView clears.
 */
package app.note.edit;

import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionBarBinding;
import app.binding.FragmentCreateNoteBinding;
import app.binding.ActivityEditContentBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.CardItemBinding;
import app.callbacks.DimenUtils;
import app.gallery.PhotoAdapter;
import app.home.image.NoteHandlerRegistry;
import app.imports.ResultCallback;
import app.nav.BaseBindingFragment;
import app.network.MathUtils;
import app.reader.ClickActionHandler;
import app.reader.MultiTextWatcher;
import app.review.adapter.CallbackWrapper;
import app.task.TaskRunnable;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import app.viewmodel.CreateNoteViewModel;

import com.norrenex.app.home.data.edit.CreateNoteReq;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.ui.edit_content.EditContentActivity;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class NoteEditFragment extends BaseBindingFragment<FragmentCreateNoteBinding> {
    /**
     * Static, so the draft outlives each fragment instance and is shared by all of them.
     * onViewCreated writes it into the editor when no note or proofread text was loaded.
     */
    public static String draftText = "";
    /**
     * Assigned from outside the fragment before its view is created; onViewCreated, initEditor and
     * saveNote each check it for null.
     */
    public TextNoteParams params;
    /**
     * Passed unchanged as the note id in CreateNoteReq.
     */
    public String noteId;
    public CountDownLatch latch;
    /**
     * Height budget for etContent; updateMaxHeight does nothing while this is zero or negative.
     */
    public int availableHeight;
    /**
     * Suppliers of types 0, 1 and 2 take the store, the extras and the factory from the activity,
     * so this view model is shared at activity scope.
     */
    public final ViewModelLazy viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(CreateNoteViewModel.class), new ActivityViewModelSupplier(this, 0), new ActivityViewModelSupplier(this, 1), new ActivityViewModelSupplier(this, 2));
    /**
     * Insertion-ordered set of active formats; toggleStyle keeps the selected state of ivBold and
     * ivList matching it.
     */
    public final LinkedHashSet<StyleType> selectedStyles = new LinkedHashSet<>();
    /**
     * Items appended after the text ideas when saving; saveNote requires its size to equal the
     * adapter's URL count.
     */
    public final ArrayList attachments = new ArrayList<>();
    /**
     * Main-looper handler for delayed UI work; onDestroyView removes all of its callbacks so none
     * run after the view is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first getAdapter call by DeferredAction type 2.
     */
    public final Lazy adapterLazy;
    public final ActivityResultLauncher activityLauncher;
    public final NoteHandlerRegistry noteManager;

    public NoteEditFragment() {
        super(CreateNoteBindingInflater.INSTANCE);
        DeferredAction adapterFactory = new DeferredAction(this, 2);
        adapterLazy = LazyKt.lazy(adapterFactory);
        // Registration happens at construction, which AndroidX requires to be before the fragment
        // is created.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ResultCallback(5, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        activityLauncher = launcher;
        noteManager = NoteHandlerRegistry.instance;
    }

    /**
     * This fragment supplies none of the bottom bar, state, toolbar or scrollable view from the
     * base class; all four overrides return null.
     */
    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    /**
     * Flips membership of styleType, then sets both toolbar icons from the whole set. Example:
     * toggling TEXT_BOLD while the set is {LIST_UN_ORDER} leaves both icons selected.
     */
    public final void toggleStyle(StyleType styleType) {
        Set styles = this.selectedStyles;
        if (styles.contains(styleType)) {
            styles.remove(styleType);
        } else {
            styles.add(styleType);
        }
        ((FragmentCreateNoteBinding) getBinding()).ivBold.setSelected(styles.contains(StyleType.TEXT_BOLD));
        ((FragmentCreateNoteBinding) getBinding()).ivList.setSelected(styles.contains(StyleType.LIST_UN_ORDER));
    }

    public final void saveNote() {
        ArrayList attachments = this.attachments;
        // All picked images must be uploaded before the note can be saved
        if (attachments.size() != getAdapter().urls.size()) {
            ToastUtils.showIconToast(2131951805);
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            MathUtils.hideLoading(requireContext);
            return;
        }
        Editable editableText = ((FragmentCreateNoteBinding) getBinding()).etContent.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "getEditableText(...)");
        // Copied into a new ArrayList so image items can be appended after the text ideas.
        ArrayList spansToIdeas = new ArrayList(SpanHtmlConverter.spansToIdeas(editableText));
        if (!attachments.isEmpty()) {
            spansToIdeas.addAll(DimenUtils.toItems(attachments));
        }
        TextNoteParams textNoteParams = this.params;
        // The params check comes after the conversion, so with null params the conversion still
        // runs but no request is sent.
        if (textNoteParams == null) {
            return;
        }
        LiveData createResult = ((CreateNoteViewModel) this.viewModel.getValue()).createNote(new CreateNoteReq(this.noteId, spansToIdeas));
        ClickActionHandler resultHandler = new ClickActionHandler(this, 26, textNoteParams);
        // Observed with this fragment as lifecycle owner, so the handler, ClickActionHandler type
        // 26 bound to params, stops receiving once the fragment is destroyed.
        createResult.observe(this, new CallbackWrapper(3, resultHandler));
    }

    public final PhotoAdapter getAdapter() {
        return (PhotoAdapter) this.adapterLazy.getValue();
    }

    public final void initEditor() {
        if (this.params == null) {
            return;
        }
        // Editor setup runs as DeferredAction type 0 through runIfAttached, and only when params
        // is set.
        ResponseUtils.runIfAttached(this, new DeferredAction(this, 0));
    }

    /**
     * Max height is availableHeight minus the top bar, and minus the quote row and the picture row
     * when each is visible (0 is View.VISIBLE). Example: availableHeight 1000, top bar 120,
     * visible quote 80 and hidden pictures give 1000 - 200 = 800.
     */
    public final void updateMaxHeight() {
        if (this.availableHeight <= 0) {
            return;
        }
        int height = ((FragmentCreateNoteBinding) getB()).topBar.getHeight();
        View clQuote = ((FragmentCreateNoteBinding) getB()).clQuote;
        Intrinsics.checkNotNullExpressionValue(clQuote, "clQuote");
        if (clQuote.getVisibility() == 0) {
            height += ((FragmentCreateNoteBinding) getB()).clQuote.getHeight();
        }
        View rvPic = ((FragmentCreateNoteBinding) getB()).rvPic;
        Intrinsics.checkNotNullExpressionValue(rvPic, "rvPic");
        if (rvPic.getVisibility() == 0) {
            height += ((FragmentCreateNoteBinding) getB()).rvPic.getHeight();
        }
        ((FragmentCreateNoteBinding) getB()).etContent.setMaxHeight(this.availableHeight - height);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message, including the 100 ms post made
        // in onViewCreated.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextNoteParams textNoteParams = this.params;
        if (textNoteParams != null) {
            String proofreadContent = textNoteParams.getProofreadContent();
            if (proofreadContent == null || proofreadContent.length() == 0) {
                // Without proofread text, TaskRunnable type 2 runs 100 ms later on the main
                // looper.
                handler.postDelayed(new TaskRunnable(2, this), 100L);
            }
            ((FragmentCreateNoteBinding) getBinding()).etContent.setOnSelectionChangedAction(new UploadResultListener(this, 1));
            ((FragmentCreateNoteBinding) getBinding()).etContent.addTextChangedListener(new MultiTextWatcher(7, this));
            ((FragmentCreateNoteBinding) getBinding()).etContent.addTextChangedListener(new ProofreadTextWatcher(textNoteParams, this));
        }
        TextNoteParams textNoteParams2 = this.params;
        if (textNoteParams2 == null) {
            return;
        }
        // Each button gets an EditorActionListener whose type selects its action: 2 save, 3 done,
        // 4 bold, 5 list, 6 complete, 1 proofread.
        UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).btnSave, new EditorActionListener(this, 2));
        UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).btnDone, new EditorActionListener(this, 3));
        UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).ivBold, new EditorActionListener(this, 4));
        ((FragmentCreateNoteBinding) getBinding()).btnSave.setVisibility(View.GONE);
        ((FragmentCreateNoteBinding) getBinding()).ivList.setVisibility(View.GONE);
        UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).ivList, new EditorActionListener(this, 5));
        RecyclerView recyclerView = ((FragmentCreateNoteBinding) getBinding()).rvPic;
        requireContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so images sit in a single horizontal
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        ((FragmentCreateNoteBinding) getBinding()).rvPic.setAdapter(getAdapter());
        ((FragmentCreateNoteBinding) getB()).rvPic.setVisibility(getAdapter().urls.size() > 0 ? View.VISIBLE : View.GONE);
        String quoteString = textNoteParams2.getQuoteString();
        // The quote row is shown only when the quote is non-null and StringsKt.isBlank is false for it. A
        // title quote gets one line, any other quote gets two.
        if (quoteString == null || StringsKt.isBlank(quoteString)) {
            ((FragmentCreateNoteBinding) getBinding()).clQuote.setVisibility(View.GONE);
        } else {
            ((FragmentCreateNoteBinding) getBinding()).clQuote.setVisibility(View.VISIBLE);
            ((FragmentCreateNoteBinding) getBinding()).tvQuote.setText(textNoteParams2.getQuoteString());
            ((FragmentCreateNoteBinding) getBinding()).tvQuote.setMaxLines(textNoteParams2.getQuoteIsTitle() ? 1 : 2);
            // getQuoteShowIcon decides whether the close button for the quote is shown.
            if (textNoteParams2.getQuoteShowIcon()) {
                ((FragmentCreateNoteBinding) getBinding()).ivCloseQuote.setVisibility(View.VISIBLE);
            } else {
                ((FragmentCreateNoteBinding) getBinding()).ivCloseQuote.setVisibility(View.GONE);
            }
        }
        // Called after quote visibility is settled so the quote row's height is counted when it is
        // visible.
        updateMaxHeight();
        UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).btnComplete, new EditorActionListener(this, 6));
        TextNoteParams textNoteParams3 = this.params;
        // Edit mode with non-empty card content: the content becomes paragraph text with the
        // cursor at its end, the bold toggle follows the last character, and image URLs found in
        // the content are added to the adapter.
        if (textNoteParams3 != null && textNoteParams3.isEditMode()) {
            Collection cardContent = textNoteParams3.getCardContent();
            if (cardContent != null && !cardContent.isEmpty()) {
                SpannableStringBuilder buildParagraphText = UiHelpers.buildParagraphText(textNoteParams3.getCardContent());
                ((FragmentCreateNoteBinding) getBinding()).etContent.setText(buildParagraphText);
                int length = buildParagraphText.toString().length();
                ((FragmentCreateNoteBinding) getBinding()).etContent.setSelection(length);
                Spanned text = ((FragmentCreateNoteBinding) getBinding()).etContent.getText();
                // Example: for loaded text of length 5, only spans over [4, 5) decide whether bold
                // stays on.
                StyleSpan[] spans = text != null ? text.getSpans(length - 1, length, StyleSpan.class) : null;
                // Keep the bold toggle in sync with the style at the end of the loaded text
                if (spans != null) {
                    int length2 = spans.length;
                    int i = 0;
                    while (true) {
                        if (i >= length2) {
                            this.selectedStyles.remove(StyleType.TEXT_BOLD);
                            break;
                        } else if (spans[i].getStyle() == 1) {
                            // Going through toggleStyle also updates the ivBold icon, which the
                            // direct removes on the other paths do not.
                            toggleStyle(StyleType.TEXT_BOLD);
                            break;
                        } else {
                            i++;
                        }
                    }
                } else {
                    this.selectedStyles.remove(StyleType.TEXT_BOLD);
                }
                ArrayList extractImageUrls = UiHelpers.extractImageUrls(textNoteParams3.getCardContent());
                if (!extractImageUrls.isEmpty()) {
                    getAdapter().addUrls(extractImageUrls);
                }
            }
        }
        TextNoteParams textNoteParams4 = this.params;
        if (textNoteParams4 != null) {
            String proofreadContent2 = textNoteParams4.getProofreadContent();
            // Proofread mode: the host's submit button is enabled, the tool group is swapped for
            // the proofread group, the proofread text replaces any loaded content, and the cursor
            // goes to its end.
            if (proofreadContent2 != null && proofreadContent2.length() != 0) {
                FragmentActivity activity = getActivity();
                // A host activity that is not an EditContentActivity skips enabling a submit
                // button.
                EditContentActivity editContentActivity = activity instanceof EditContentActivity ? (EditContentActivity) activity : null;
                if (editContentActivity != null) {
                    ViewBinding activityBinding = editContentActivity.binding;
                    Intrinsics.checkNotNull(activityBinding);
                    ((ActivityEditContentBinding) activityBinding).btnSubmit.setEnabled(true);
                }
                ((FragmentCreateNoteBinding) getBinding()).groupTools.setVisibility(View.GONE);
                ((FragmentCreateNoteBinding) getBinding()).groupProofread.setVisibility(View.VISIBLE);
                ((FragmentCreateNoteBinding) getBinding()).etContent.setText(textNoteParams4.getProofreadContent());
                String proofreadContent3 = textNoteParams4.getProofreadContent();
                Intrinsics.checkNotNull(proofreadContent3);
                int length3 = proofreadContent3.length();
                ((FragmentCreateNoteBinding) getBinding()).etContent.setSelection(length3);
                UiHelpers.setThrottledClickListener(((FragmentCreateNoteBinding) getBinding()).btnProofread, new EditorActionListener(this, 1));
            }
        }
        CharSequence loadedText = ((FragmentCreateNoteBinding) getBinding()).etContent.getText();
        // The shared draft fills the editor only when nothing else was loaded; either way the
        // cursor then moves to the end of the text present.
        if (loadedText == null || loadedText.length() == 0) {
            ((FragmentCreateNoteBinding) getBinding()).etContent.setText(draftText);
        }
        CharSequence text2 = ((FragmentCreateNoteBinding) getBinding()).etContent.getText();
        int length4 = text2 != null ? text2.length() : 0;
        ((FragmentCreateNoteBinding) getBinding()).etContent.setSelection(length4);
        // initEditor runs last, after the text and all listeners are in place.
        initEditor();
    }
}
