package reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.home.view.edit.TextNoteParams;

import app.imports.ResultCallback;
import app.note.edit.IdeaEditController;
import app.note.edit.IdeaEditUi;
import app.note.edit.TextNoteParamsFactory;
import app.note.split.SplitPosition;
import app.ui.util.UiHelpers;
import app.viewmodel.CreateNoteViewModel;
import callback.ActionCallback;
import databinding.IdeaFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The reader's idea panel (see IdeaPrimaryFragment). Closed, it shows the idea box with its quote
 * and the pictures picked; a tap opens it for writing through an IdeaEditController, the same
 * editor as the idea dialog (TextNoteFragment), on the note that the reader shows. Its heights go
 * to the reader, which keeps its AI card above the panel and the keyboard.
 */
public final class MasterListAdapter extends IdeaPrimaryFragment {
    /** The idea editor's view model, shared with the activity's other editors. */
    public final ViewModelLazy viewModel;
    public TextNoteParams params;
    private LayoutSettleListener keyboardListener;
    /** What the panel held when it restored the note's kept draft, or last kept its own. */
    private java.util.List kept;

    /** The picker is registered here: AndroidX accepts it only before the fragment is created. */
    public MasterListAdapter() {
        this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(CreateNoteViewModel.class), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 2));
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ResultCallback(2, this));
    }

    private ReaderFragment reader() {
        Fragment parent = getParentFragment();
        return parent instanceof ReaderFragment ? (ReaderFragment) parent : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = IdeaFragmentBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IdeaFragmentBinding b = this.binding;
        ReaderFragment reader = reader();
        if (reader != null && reader.ideaParams != null) {
            this.params = reader.ideaParams;
        } else {
            this.params = TextNoteParamsFactory.createForAnotherNote(reader != null && reader.noteParams != null ? reader.noteParams.noteId : null);
        }
        IdeaEditUi ui = new IdeaEditUi(b.scrollView, b.etIdea, b.ivClose, b.btnComplete, b.ivTag, b.ivPic, b.ivBold, b.ivList, b.recyclerView, b.tvQuote, b.ivCloseQuote, b.clQuote, b.clQuotePreview, b.ivQuotePreviewCover, b.tvQuotePreviewTitle, b.tvQuotePreviewDescription, b.clQuoteAudio, b.tvQuoteAudioDuration, b.groupTools, b.groupProofread, b.btnClear);
        // The picture button opens the picker (onClose, 0), closing or saving leaves editing
        // (onSuccess, 1), "complete" drops the keyboard watch before it hides the keyboard (2),
        // and each change of the pictures shows or hides their row (3).
        ActionCallback beforeComplete = () -> {
            new FragmentActionTask(this, 2).invoke();
            return Unit.INSTANCE;
        };
        ActionCallback picturesChanged = () -> {
            new FragmentActionTask(this, 3).invoke();
            return Unit.INSTANCE;
        };
        IdeaEditController controller = new IdeaEditController(this, ui, this.params, getParentFragmentManager(), new FragmentActionTask(this, 0), new FragmentActionTask(this, 1), (CreateNoteViewModel) this.viewModel.getValue(), true, beforeComplete, picturesChanged, 0);
        this.editController = controller;
        controller.setupListeners();
        this.kept = controller.collectContent();

        b.contentView.setOnClickListener(v -> new FragmentClickHandler(this, 0).invoke(v));
        b.etIdea.setOnClickListener(v -> new FragmentClickHandler(this, 0).invoke(v));
        b.clQuote.setOnClickListener(v -> new FragmentClickHandler(this, 1).invoke(v));
        b.clQuotePreview.setOnClickListener(v -> new FragmentClickHandler(this, 2).invoke(v));
        b.clQuoteAudio.setOnClickListener(v -> new FragmentClickHandler(this, 3).invoke(v));
        b.root.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        b.contentView.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        b.scrollView.addOnLayoutChangeListener(new LayoutChangeListener(this, 2));
        setEditorOpen(false);
        b.root.post(new ReaderRunnable(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.ready = false;
    }

    @Override
    public void onPause() {
        // The picker covers the panel: its result comes back before the lock is cleared.
        if (this.ready) {
            this.locked = true;
        }
        IdeaEditController controller = this.editController;
        // unchanged, the panel leaves the draft as it is: a thought kept meanwhile in the idea editor (写想法) stays
        if (controller != null && (!controller.shouldSaveDraft || !controller.collectContent().equals(this.kept))) {
            controller.onPause();
            this.kept = controller.collectContent();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        removeKeyboardListener();
        this.editController = null;
        this.binding = null;
        this.editing = false;
        super.onDestroyView();
    }

    private void setEditorOpen(boolean open) {
        IdeaFragmentBinding b = this.binding;
        if (b == null) {
            return;
        }
        b.etIdea.setFocusable(open);
        b.etIdea.setFocusableInTouchMode(open);
        b.etIdea.setCursorVisible(open);
        int tools = open ? View.VISIBLE : View.GONE;
        b.ivClose.setVisibility(tools);
        b.btnComplete.setVisibility(tools);
        boolean proofread = hasProofreadContent();
        b.groupTools.setVisibility(open && !proofread ? View.VISIBLE : View.GONE);
        b.groupProofread.setVisibility(open && proofread ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateLayout() {
        IdeaFragmentBinding b = this.binding;
        ReaderFragment reader = reader();
        if (b == null || reader == null) {
            return;
        }
        setEditorOpen(this.editing);
        // The reader shows or hides the panel's frame with its bottom bar; a hidden panel takes no room.
        int height = isCollapsed() ? 0 : b.contentView.getHeight();
        if (reader.panelHeight != height) {
            reader.setPanelHeight(height);
        }
    }

    @Override
    public void updateEditingLayout() {
        IdeaFragmentBinding b = this.binding;
        ReaderFragment reader = reader();
        if (b == null || reader == null) {
            return;
        }
        setEditorOpen(true);
        if (reader.keyboardHeight != b.root.getHeight()) {
            b.root.post(new LayoutHeightTask(this, reader, b));
        }
    }

    @Override
    public boolean isCollapsed() {
        ReaderFragment reader = reader();
        return this.binding == null || reader == null || reader.isEmbeddedInReader() || reader.getSplitState() != SplitPosition.TOP_ONLY;
    }

    @Override
    public void focusEditor() {
        IdeaFragmentBinding b = this.binding;
        if (b != null && !b.etIdea.hasFocus()) {
            b.etIdea.requestFocus();
        }
    }

    @Override
    public void enterEditMode() {
        IdeaFragmentBinding b = this.binding;
        ReaderFragment reader = reader();
        if (b == null || this.editing) {
            return;
        }
        this.editing = true;
        this.ready = false;
        this.focusRequested = false;
        setEditorOpen(true);
        if (reader != null) {
            // The reader hides its tool bars and AI views while the keyboard is up.
            reader.hideAllPanels();
            b.root.post(new LayoutHeightTask(reader, b, this));
        }
        removeKeyboardListener();
        this.keyboardListener = new LayoutSettleListener(this, b.root);
        b.root.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
    }

    @Override
    public void exitEditMode() {
        IdeaFragmentBinding b = this.binding;
        if (!this.editing || this.locked) {
            return;
        }
        this.editing = false;
        this.focusRequested = false;
        removeKeyboardListener();
        if (b != null) {
            InputMethodManager manager = (InputMethodManager) b.etIdea.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(b.etIdea.getWindowToken(), 0);
            b.etIdea.clearFocus();
            setEditorOpen(false);
            b.root.post(new ReaderRunnable(this, 1));
        }
        ReaderFragment reader = reader();
        if (reader != null) {
            reader.setKeyboardHeight(0);
        }
    }

    @Override
    public boolean hasProofreadContent() {
        String content = this.params != null ? this.params.getProofreadContent() : null;
        return content != null && content.length() != 0;
    }

    @Override
    public void showCardImages() {
        IdeaFragmentBinding b = this.binding;
        if (b == null) {
            return;
        }
        RecyclerView.Adapter adapter = b.recyclerView.getAdapter();
        b.recyclerView.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        b.root.post(new ReaderRunnable(this, 2));
    }

    @Override
    public void removeKeyboardListener() {
        IdeaFragmentBinding b = this.binding;
        LayoutSettleListener listener = this.keyboardListener;
        this.keyboardListener = null;
        if (b != null && listener != null) {
            b.root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /** A tap on the quote shows it whole, or short again. */
    @Override
    public void onQuoteClicked() {
        IdeaFragmentBinding b = this.binding;
        if (b == null) {
            return;
        }
        b.tvQuote.setMaxLines(b.tvQuote.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
        b.root.post(new ReaderRunnable(this, this.editing ? 4 : 0));
    }
}
