/*
 * Drives a single note-editing screen. It fills the editor from a draft, from card content or from
 * proofread text, tracks bold and list formats, a quote preview and attached images, and sends the
 * result by one of four routes. setupListeners wires the views once, and then bindQuote and
 * loadCards fill them; setParams clears the shared state and repeats that fill for new parameters.
 * Audio-only mode, as decided by isAudioOnly, affects most methods: it hides the image picker,
 * drops images from content and snapshots, and pulls audio cards from cardState. saveState records
 * a baseline that isUnchanged compares against, while onPause writes or drops the draft keyed by
 * note id.
 */
package app.note.edit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.home.data.edit.CreateNoteForAnotherReq;
import com.norrenex.app.home.data.edit.CreateNoteReq;
import com.norrenex.app.home.data.edit.EditNoteReq;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.view.edit.NlEditText;
import com.norrenex.app.home.view.edit.TextNoteParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import app.callbacks.DimenUtils;
import app.network.api.NoteEditApi;
import app.reader.LiveDataObserverAdapter;
import app.gallery.PhotoAdapter;
import app.home.image.NoteHandlerRegistry;
import app.viewmodel.CreateNoteViewModel;
import app.ui.ServiceProvider;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import net.talrarel.CardState;
import kotlin.text.StringsKt;
import app.image.ImageLoader;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.BlockThread;
import app.viewmodel.NoteRepository;
import ext.EdittextExtKt;
import display.ScreenUtils;
import callback.ActionCallback;

/**
 * 一条想法编辑的核心控制器
 *
 */
public final class IdeaEditController {

    /**
     * Read by onPause to decide whether the current content is stored as a draft or the stored
     * draft is removed. It is set when a draft can be restored and cleared after a JS annotation
     * hand-off.
     */
    public boolean shouldSaveDraft;
    /**
     * Sent with edit requests, and together with quoteShown it makes isUnchanged report a change;
     * setParams resets it to false.
     */
    public boolean edited;
    /**
     * True when saveState found the quote container visible and the parameters carry a quote.
     */
    public boolean quoteShown;
    /**
     * Created in uploadImagesThenSubmit with one count per local image path, before any upload
     * task starts.
     */
    public CountDownLatch uploadLatch;

    public final Fragment fragment;
    public final IdeaEditUi ui;

    public final FragmentManager fragmentHost;
    public final Function0 onClose;
    public final Function0 onSuccess;

    public final CreateNoteViewModel viewModel;
    /**
     * When true and there is no proofread text, setupListeners posts a runnable on the main
     * handler 100 ms after wiring.
     */
    public final boolean restoreDraft;
    /**
     * Line limit for a non-title text quote: 10 or 2, depending on bit 256 of the constructor
     * flags.
     */
    public final int maxLines;
    public final Function0 onAudioUpdate;
    public final Function0 onAudioReset;
    
    public TextNoteParams params;

    /**
     * Baseline text ideas and image URLs recorded by saveState. Both start as the empty list,
     * which equals any empty list, so a fresh editor compares as unchanged only while it is empty.
     */
    public Object savedText;
    public List savedIdeas;
    /**
     * Card view of the parameters' card content. Its audioCards feed isAudioOnly and
     * collectContent, and its cards are what an audio note loads into the editor.
     */
    public CardState cardState;


    /**
     * Active style toggles. toggleFormat adds or removes entries and mirrors TEXT_BOLD and
     * LIST_UN_ORDER onto the bold and list buttons.
     */
    public final LinkedHashSet formats = new LinkedHashSet<>();

    /**
     * Image entries that go into submitted content. uploadImagesThenSubmit refills this list,
     * starting from the adapter's remote URLs, and submit refuses to send while its size differs
     * from the adapter's URL count.
     */
    public final ArrayList pendingImages = new ArrayList<>();
    
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread; onPause clears
     * everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built on the first getAdapter call and reused after that, as Kotlin's lazy guarantees.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new NoteEditAsyncTask(this, 1));

    public final NoteHandlerRegistry noteSaver = NoteHandlerRegistry.instance;

    /**
     * Bits of i pick defaults. Bits 512 and 1024 replace the audio update and reset callbacks with
     * a ServiceProvider(18) instance, and bit 256 sets maxLines to 10 instead of 2. For example, i
     * = 256 keeps both given callbacks and allows ten quote lines.
     */
    public IdeaEditController(Fragment fragment, IdeaEditUi ui, TextNoteParams initialParams, FragmentManager fragmentHost, Function0 onClose, Function0 onSuccess, CreateNoteViewModel viewModel, boolean restoreDraft, ActionCallback onActionAudioUpdate, ActionCallback onActionAudioReset, int i) {
        Function0 audioUpdate = (i & 512) != 0 ? new ServiceProvider(18) : onActionAudioUpdate;
        Function0 audioReset = (i & 1024) != 0 ? new ServiceProvider(18) : onActionAudioReset;
        Intrinsics.checkNotNullParameter(initialParams, "initialParams");
        int lines = (i & 256) != 0 ? 10 : 2;
        this.fragment = fragment;
        this.ui = ui;
        this.fragmentHost = fragmentHost;
        this.onClose = onClose;
        this.onSuccess = onSuccess;
        this.viewModel = viewModel;
        this.restoreDraft = restoreDraft;
        this.maxLines = lines;
        this.onAudioUpdate = audioUpdate;
        this.onAudioReset = audioReset;
        this.params = initialParams;
        // Snapshots and card state start empty; loadCards rebuilds cardState later.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.savedText = emptyList;
        this.savedIdeas = emptyList;
        this.cardState = new CardState(emptyList);
    }

    /**
     * Calling this twice with the same format restores the set. Both button states are recomputed
     * from formats on each call, so they match the set right after it.
     */
    public final void toggleFormat(StyleType format) {
        LinkedHashSet fmt = this.formats;
        if (fmt.contains(format)) {
            fmt.remove(format);
        } else {
            fmt.add(format);
        }
        ImageView ivBold = this.ui.ivBold;
        ImageView ivList = this.ui.ivList;
        ivBold.setSelected(fmt.contains(StyleType.TEXT_BOLD));
        ivList.setSelected(fmt.contains(StyleType.LIST_UN_ORDER));
    }

    /**
     * In audio-only mode the picker is hidden and disabled, queued and listed images are cleared,
     * the image strip is hidden and onAudioReset runs. Otherwise the method only makes the picker
     * visible and enabled, and leaves rvPic as it was.
     */
    public final void onAudioChanged() {
        boolean audioOnly = isAudioOnly();
        ImageView ivPic = this.ui.ivPic;
        ivPic.setVisibility(!audioOnly ? View.VISIBLE : View.GONE);
        ivPic.setEnabled(!audioOnly);
        if (audioOnly) {
            pendingImages.clear();
            PhotoAdapter adapter = getAdapter();
            // The adapter and its listener are notified only if it held URLs, so an already empty
            // strip triggers no listener call.
            if (!adapter.urls.isEmpty()) {
                adapter.urls.clear();
                adapter.notifyDataChanged();
                Function0 listener = adapter.dataChangedListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            ui.rvPic.setVisibility(View.GONE);
            this.onAudioReset.invoke();
        }
    }

    /**
     * Shows one of four quote layouts, chosen by PreviewFactory from params: nothing, plain text,
     * a source card with title, description and cover, or an audio duration. Each branch sets the
     * visibility of clQuote, tvQuote, the preview card and the audio block, so nothing from an
     * earlier layout stays visible.
     */
    public final void bindQuote() {
        TextNoteParams textNoteParams = this.params;
        IdeaEditUi ideaEditUi = this.ui;
        ConstraintLayout clQuoteAudio = ideaEditUi.clQuoteAudio;
        ConstraintLayout cl_quote_preview = ideaEditUi.clQuotePreview;
        ConstraintLayout clQuote = ideaEditUi.clQuote;
        TextView tvQuote = ideaEditUi.tvQuote;
        PreviewItem preview = PreviewFactory.create(textNoteParams);
        if (preview.equals(Hidden.INSTANCE)) {
            clQuote.setVisibility(View.GONE);
            clQuote.setMinimumHeight(0);
            tvQuote.setMinHeight(0);
            tvQuote.setVisibility(View.GONE);
            cl_quote_preview.setVisibility(View.GONE);
            clQuoteAudio.setVisibility(View.GONE);
            return;
        }
        if (preview instanceof TextPreview) {
            final TextPreview textPreview = (TextPreview) preview;
            clQuote.setVisibility(View.VISIBLE);
            clQuote.setMinimumHeight(dpToPx(56));
            tvQuote.setMinHeight(dpToPx(40));
            tvQuote.setGravity(16);
            tvQuote.setVisibility(View.VISIBLE);
            cl_quote_preview.setVisibility(View.GONE);
            clQuoteAudio.setVisibility(View.GONE);
            tvQuote.setText(textPreview.text);
            // A title quote is limited to one line; other text uses maxLines.
            tvQuote.setMaxLines(!textPreview.isTitle ? this.maxLines : 1);
        } else if (preview instanceof SourcePreview) {
            final SourcePreview sourcePreview = (SourcePreview) preview;
            clQuote.setVisibility(View.VISIBLE);
            clQuote.setMinimumHeight(dpToPx(56));
            tvQuote.setMinHeight(0);
            tvQuote.setVisibility(View.GONE);
            clQuoteAudio.setVisibility(View.GONE);
            String title = sourcePreview.title;
            String description = sourcePreview.description;
            // A null description is treated as blank, which gives the title two lines and hides
            // the description view.
            if (description == null) {
                description = "";
            }
            String coverUrl = sourcePreview.coverUrl;
            TextView tvQuotePreviewDescription = ideaEditUi.tvQuotePreviewDescription;
            ImageView ivQuotePreviewCover = ideaEditUi.ivQuotePreviewCover;
            TextView tvQuotePreviewTitle = ideaEditUi.tvQuotePreviewTitle;
            cl_quote_preview.setVisibility(View.VISIBLE);

            tvQuotePreviewTitle.setText(title);
            tvQuotePreviewTitle.setMaxLines(StringsKt.isBlank(description) ? 2 : 1);
            tvQuotePreviewDescription.setText(description);
            tvQuotePreviewDescription.setVisibility(StringsKt.isBlank(description) ? View.GONE : View.VISIBLE);
            // The cover view is shown and loaded only for a non-blank URL, passing 6 dp converted
            // to pixels for this context.
            if (coverUrl == null || StringsKt.isBlank(coverUrl)) {
                ivQuotePreviewCover.setVisibility(View.GONE);
            } else {
                ivQuotePreviewCover.setVisibility(View.VISIBLE);
                Context context = ivQuotePreviewCover.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ImageLoader.load(ivQuotePreviewCover, coverUrl, ScreenUtils.dpToPx(context, 6));
            }
        } else {
            // Any preview type other than the four handled ones throws.
            if (!(preview instanceof Audio)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            clQuote.setVisibility(View.VISIBLE);
            clQuote.setMinimumHeight(dpToPx(53));
            tvQuote.setMinHeight(0);
            tvQuote.setVisibility(View.GONE);
            cl_quote_preview.setVisibility(View.GONE);

            Double durationSeconds = ((Audio) preview).durationSeconds;
            // Null, NaN or negative durations fall back to zero, which displays as 00 : 00 . 00.
            double secDouble = 0.0;
            if (durationSeconds != null) {
                double value = durationSeconds;
                if (!Double.isNaN(value) && value >= 0.0) {
                    secDouble = value;
                }
            }

            // The fraction becomes hundredths, clamped to 0 to 99. For 125.5 seconds, sec is 125
            // and ms is 50, so the text reads 02 : 05 . 50.
            int sec = (int) secDouble;
            int ms = (int) ((secDouble - sec) * 100);
            String duration = String.format(
                    Locale.getDefault(),
                    "%02d : %02d . %02d",
                    sec / 60,
                    sec % 60,
                    EdittextExtKt.clamp(ms, 0, 99)
            );

            clQuoteAudio.setVisibility(View.VISIBLE);
            ideaEditUi.tvQuoteAudioDuration.setText(duration);
        }
    }

    /**
     * Wires the views once and fills them. The order matters: the adapter is attached and
     * bindQuote and loadCards run before the baseline is taken by saveState at the end.
     */
    public final void setupListeners() {
        IdeaEditUi ideaEditUi = this.ui;
        RecyclerView rvPic = ideaEditUi.rvPic;

        View clTools = ideaEditUi.groupTools;
        View groupProofread = ideaEditUi.groupProofread;
        TextView tvComplete = ideaEditUi.btnComplete;
        NlEditText etIdea = ideaEditUi.etIdea;
        View ivTag = ideaEditUi.ivTag;
        View ivList = ideaEditUi.ivList;
        String proofreadContent = params.getProofreadContent();
        // Proofread mode replaces the hint. A draft-restore runnable is scheduled only outside
        // proofread mode, 100 ms later on the main handler.
        if (proofreadContent != null && proofreadContent.length() != 0) {
            etIdea.setHint(2131952169);
        } else if (restoreDraft) {
            handler.postDelayed(new NoteEditRunnable(this, 1), 100);
        }
        etIdea.setOnSelectionChangedAction(new NoteEditBiHandler(this, 0));
        // Both watchers see every edit, and they run in the order they were registered.
        etIdea.addTextChangedListener(new StyleTextWatcher(this, 1));
        etIdea.addTextChangedListener(new StyleTextWatcher(this, 0));



        UiHelpers.setThrottledClickListener(ideaEditUi.ivClose, new NoteEditClickHandler(this, 5));
        UiHelpers.setThrottledClickListener(tvComplete, new NoteEditClickHandler(this, 6));
        UiHelpers.setThrottledClickListener(ivTag, new NoteEditClickHandler(this, 7));
        UiHelpers.setThrottledClickListener(ideaEditUi.ivPic, new NoteEditClickHandler(this, 8));
        UiHelpers.setThrottledClickListener(ideaEditUi.ivBold, new NoteEditClickHandler(this, 9));

        ivTag.setVisibility(View.GONE);
        ivList.setVisibility(View.GONE);
        UiHelpers.setThrottledClickListener(ivList, new NoteEditClickHandler(this, 10));

        // Horizontal, non-reversed image strip; attaching the adapter builds it here if it was not
        // built yet.
        rvPic.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
        rvPic.setAdapter(getAdapter());
        bindQuote();

        UiHelpers.setThrottledClickListener(ideaEditUi.ivCloseQuote, new NoteEditClickHandler(this, 0));

        loadCards();
        // A note that qualifies for draft restore saves its draft on pause from the start.
        if (shouldRestoreDraft()) {
            this.shouldSaveDraft = true;
        }

        String proofreadContent2 = this.params.getProofreadContent();
        // Proofread content enables Complete at once, swaps the tool row for the proofread group,
        // loads the text with the caret at its end, and posts a follow-up runnable on the main
        // handler.
        if (proofreadContent2 != null && proofreadContent2.length() != 0) {
            tvComplete.setEnabled(true);
            clTools.setVisibility(View.GONE);
            groupProofread.setVisibility(View.VISIBLE);
            etIdea.setText(this.params.getProofreadContent());
            String proofreadContent3 = this.params.getProofreadContent();
            Intrinsics.checkNotNull(proofreadContent3);
            etIdea.setSelection(proofreadContent3.length());
            handler.post(new NoteEditRunnable(this, 2));
            UiHelpers.setThrottledClickListener(ideaEditUi.btnClear, new NoteEditClickHandler(this, 4));
        }

        String proofreadContent4 = this.params.getProofreadContent();
        // Only an existing note outside proofread mode records a baseline here, so later checks
        // can tell whether the loaded content changed.
        if ((proofreadContent4 == null || proofreadContent4.length() == 0) && this.params.isEditMode()) {
            saveState();
        }
    }

    /**
     * Builds what gets submitted or stored as a draft. In audio mode, the text ideas are followed
     * by the note's audio cards, and images are dropped. Otherwise a copy of
     * pendingImages is added after the text ideas.
     */
    public final ArrayList collectContent() {
        Editable editableText = this.ui.etIdea.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "getEditableText(...)");
        ArrayList list = new ArrayList(SpanHtmlConverter.spansToIdeas(editableText));
        if (isAudioOnly()) {
            CardState state = this.cardState;
            state.getClass();
            // The editor holds only the text, so the audio cards themselves follow it.
            for (Object card : state.audioCards) {
                if (StringsKt.equals(((IdeaBean) card).getType(), IdeaBean.TYPE_AUDIO, true)) {
                    list.add(card);
                }
            }
            return list;
        }
        ArrayList pictures = this.pendingImages;
        if (!pictures.isEmpty()) {
            List copy = DimenUtils.copyList(pictures);
            list.addAll(copy);
        }
        return list;
    }

    /**
     * Records the current text ideas and, outside audio mode, the adapter URLs as the baseline
     * that isUnchanged compares to, then refreshes the Complete button. quoteShown requires the
     * quote container to be VISIBLE (0) and a quote in params.
     */
    public final void saveState() {
        IdeaEditUi ideaEditUi = this.ui;
        Editable editableText = ideaEditUi.etIdea.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "getEditableText(...)");
        this.savedText = SpanHtmlConverter.spansToIdeas(editableText);
        this.savedIdeas = isAudioOnly() ? EmptyList.INSTANCE : CollectionsKt.toList(getAdapter().urls);
        ConstraintLayout clQuote = ideaEditUi.clQuote;
        this.quoteShown = clQuote.getVisibility() == 0 && this.params.getHasQuote();
        updateCompleteButton();
    }

    /**
     * Sends collectContent through the first matching route: JS annotation hand-off, edit of
     * originId, annotation on noteId, or a new note. Server routes observe their LiveData on the
     * view lifecycle owner, so results stop arriving once the fragment's view is destroyed.
     */
    public final void submit() {
        // Outside audio mode, every listed image needs an entry in pendingImages. For example, 3
        // adapter URLs with 2 pending entries shows a toast, hides the keyboard and sends nothing.
        if (!isAudioOnly() && this.pendingImages.size() != getAdapter().urls.size()) {
            ToastUtils.showIconToast(2131951805);
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            EdittextExtKt.hideKeyboard(requireContext);
            return;
        }
        final ArrayList<IdeaBean> collectContent = collectContent();
        NoteRepository noteApiHolder = viewModel.noteApi;

        // The JS route sends nothing to the server. Clearing shouldSaveDraft makes the next
        // onPause drop the stored draft.
        if (params.isNewForJsAnnotation()) {
            NoteHandlerRegistry.dispatchCallJs(params, collectContent);
            Context context2 = fragment.getContext();
            if (context2 != null) {
                EdittextExtKt.hideKeyboard(context2);
            }
            shouldSaveDraft = false;
            onSuccess.invoke();
        } else if (params.isEditMode()) {
            String originId = params.getOriginId();
            Intrinsics.checkNotNull(originId);
            EditNoteReq req = new EditNoteReq(originId, collectContent, edited);
            noteApiHolder.getClass();
            NoteEditApi api = noteApiHolder.editService;
            Object result = api.editNote(req);
            LiveData liveData = EdittextExtKt.toLiveData((Object) result);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            NoteSaveResultHandler resultHandler = new NoteSaveResultHandler(IdeaEditController.this, collectContent, 0);
            liveData.observe(viewLifecycleOwner, new LiveDataObserverAdapter(6, resultHandler));
            return;
        } else if (params.isForAnotherNote()) {
            String noteId = params.getNoteId();
            Intrinsics.checkNotNull(noteId);
            var req = new CreateNoteForAnotherReq(noteId, collectContent);

            NoteEditApi api = noteApiHolder.editService;
            Object result = api.createAnnotation(req);

            LiveData liveData = EdittextExtKt.toLiveData((Object) result);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            NoteEditClickHandler clickHandler = new NoteEditClickHandler(IdeaEditController.this, 2);

            liveData.observe(viewLifecycleOwner, new LiveDataObserverAdapter(6, clickHandler));
        } else {
            // New notes go through the view model, with a null first request argument.
            CreateNoteViewModel createNoteViewModel = viewModel;
            var ideaList = collectContent;
            var req = new CreateNoteReq(null, ideaList);
            LiveData liveData = createNoteViewModel.createNote(req);
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            NoteEditClickHandler clickHandler = new NoteEditClickHandler(IdeaEditController.this, 3);
            liveData.observe(lifecycleOwner, new LiveDataObserverAdapter(6, clickHandler));
        }
    }

    /**
     * Truncates toward zero; 56 dp at density 2.75 gives 154 px.
     */
    public final int dpToPx(int dp) {
        Fragment host = this.fragment;
        return (int) (dp * host.getResources().getDisplayMetrics().density);
    }

    public final PhotoAdapter getAdapter() {
        Object lazyValue = this.adapterLazy.getValue();
        return (PhotoAdapter) lazyValue;
    }

    /**
     * A stored draft is loaded first, and then cardState is rebuilt from params. The draft branch
     * and the edit branch never both load content, because shouldRestoreDraft is false in edit
     * mode.
     */
    public final void loadCards() {
        if (shouldRestoreDraft()) {
            String noteId = this.params.getNoteId();
            List list = (List) HolidayProvider.drafts.get(noteId);
            if (list != null) {
                setContent(list, true);
            }
        }

        TextNoteParams params = this.params;
        List<IdeaBean> cardContent = params.getCardContent();
        this.cardState = new CardState(cardContent == null ? EmptyList.INSTANCE : cardContent);

        // Audio notes load cards from cardState without images, while other notes load their card
        // content with image URLs. On both paths onAudioChanged runs last, so the picker matches
        // the mode.
        if (params.isEditMode() && cardContent != null && !cardContent.isEmpty()) {
            if (isAudioOnly()) {
                setContent(this.cardState.cards, false);
            } else {
                setContent(cardContent, true);
            }
            onAudioChanged();
            return;
        }

        onAudioChanged();
    }

    /**
     * True when the note type is AUDIO in any letter case, when cardState holds audio cards, or
     * when any card in params has type audio in any letter case. A null or empty card list with
     * neither of the first two conditions gives false.
     */
    public final boolean isAudioOnly() {
        if (!StringsKt.equals(this.params.getNoteType(), "AUDIO", true) && this.cardState.audioCards.isEmpty()) {
            TextNoteParams params = this.params;
            List cardContent = params.getCardContent();
            if (cardContent == null) {
                cardContent = EmptyList.INSTANCE;
            }
            if (!cardContent.isEmpty()) {
                Iterator it = cardContent.iterator();
                while (it.hasNext()) {
                    if (StringsKt.equals(((IdeaBean) it.next()).getType(), "audio", true)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * A shown quote together with an edit counts as changed. Otherwise the current ideas and URLs
     * are compared to the saveState snapshot with List equality, using the same audio-only rule,
     * so an audio note compares empty URL lists on both sides.
     */
    public final boolean isUnchanged() {
        if (this.quoteShown && this.edited) {
            return false;
        }

        Editable editableText = this.ui.etIdea.getEditableText();
        Intrinsics.checkNotNullExpressionValue(editableText, "getEditableText(...)");
        ArrayList ideas = SpanHtmlConverter.spansToIdeas(editableText);

        java.util.List urls;
        if (!isAudioOnly()) {
            urls = CollectionsKt.toList(getAdapter().urls);
        } else {
            urls = EmptyList.INSTANCE;
        }

        return ideas.equals(this.savedText) &&
                urls.equals(this.savedIdeas);
    }

    /**
     * True only for a new note with a non-blank noteId and no non-blank proofread content.
     */
    public final boolean shouldRestoreDraft() {
        if (!params.isEditMode()) {
            String noteId = params.getNoteId();
            if (noteId != null && !StringsKt.isBlank(noteId)) {
                String proofreadContent = params.getProofreadContent();
                if (proofreadContent == null || StringsKt.isBlank(proofreadContent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the keyboard, resets pendingImages to the adapter's remote URLs, and sizes uploadLatch
     * to the number of local paths before any upload starts. With no local paths it submits at
     * once; otherwise each local path gets its own background task, and then a separate
     * BlockThread is started.
     */
    public final void uploadImagesThenSubmit() {
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        EdittextExtKt.hideSoftInput(requireContext);

        this.uploadLatch = new CountDownLatch(getAdapter().getLocalUrls().size());
        ArrayList images = this.pendingImages;
        images.clear();
        images.addAll(getAdapter().getRemoteUrls());

        if (getAdapter().getLocalUrls().isEmpty()) {
            submit();
            return;
        }

        Iterator it = getAdapter().getLocalUrls().iterator();
        while (it.hasNext()) {
            String localPath = (String) it.next();
            ResponseUtils.runInBackground(new DispatchTask(this, 0, localPath));
        }

        new BlockThread(new NoteEditAsyncTask(this, 4)).start();
    }

    /**
     * Stores or removes the draft under noteId depending on shouldSaveDraft; a null noteId skips
     * both. Removing all handler callbacks cancels any posted restore or proofread runnable.
     */
    public final void onPause() {
        String noteId = this.params.getNoteId();
        if (noteId != null) {
            if (this.shouldSaveDraft) {
                ArrayList content = collectContent();
                HolidayProvider.drafts.put(noteId, content);
            } else {
                HolidayProvider.drafts.remove(noteId);
            }
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * An empty pick shows an info toast and leaves the adapter alone; otherwise the URIs are added
     * as strings in the order given.
     */
    public final void onImagesPicked(List uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        if (uris.isEmpty()) {
            ToastUtils.showInfoToast("没有选择任何图片");
            return;
        }
        PhotoAdapter adapter = getAdapter();
        List list = uris;
        ArrayList uriStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String uri = ((Uri) it.next()).toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            uriStrings.add(uri);
        }
        adapter.addUrls(uriStrings);
    }

    /**
     * Reuses the controller for new parameters. All editing state is reset before bindQuote and
     * loadCards run, because isAudioOnly reads cardState and loadCards may add images to the
     * adapter. Button selection is refreshed after loadCards, since setContent may change formats.
     */
    public final void setParams(TextNoteParams newParams) {
        Intrinsics.checkNotNullParameter(newParams, "newParams");
        this.params = newParams;
        this.edited = false;
        LinkedHashSet formatSet = this.formats;
        formatSet.clear();
        this.pendingImages.clear();
        PhotoAdapter adapter = getAdapter();
        if (!adapter.urls.isEmpty()) {
            adapter.urls.clear();
            adapter.notifyDataChanged();
            Function0 listener = adapter.dataChangedListener;
            if (listener != null) {
                listener.invoke();
            }
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        this.savedText = emptyList;
        this.savedIdeas = emptyList;
        this.quoteShown = false;
        this.cardState = new CardState(emptyList);

        bindQuote();
        loadCards();

        IdeaEditUi ideaEditUi = this.ui;
        ImageView ivBold = ideaEditUi.ivBold;
        ImageView ivList = ideaEditUi.ivList;
        ivBold.setSelected(formatSet.contains(StyleType.TEXT_BOLD));
        ivList.setSelected(formatSet.contains(StyleType.LIST_UN_ORDER));

        String proofreadContent = this.params.getProofreadContent();
        // Edit mode outside proofread takes a fresh baseline, which also updates the button; other
        // modes only update the button.
        if ((proofreadContent == null || proofreadContent.length() == 0) && this.params.isEditMode()) {
            saveState();

        } else {
            updateCompleteButton();
        }

    }

    /**
     * Replaces the editor text with paragraphs built from list and puts the caret at the end. Only
     * the spans on the last character are checked, and only when the text is non-empty; style 1 is
     * Typeface.BOLD.
     */
    public final void setContent(List list, boolean includeImages) {
        SpannableStringBuilder spannable = UiHelpers.buildParagraphText(list);
        NlEditText nlEditText = this.ui.etIdea;
        nlEditText.setText(spannable);
        int selection = spannable.toString().length();
        nlEditText.setSelection(selection);
        StyleSpan[] boldSpans = null;
        if (selection > 0) {
            Editable text = nlEditText.getText();
            if (text != null) {
                boldSpans = (StyleSpan[]) text.getSpans(selection - 1, selection, StyleSpan.class);
            }
        }
        // A bold span at the end keeps bold on for further typing
        boolean hasBold = false;
        if (boldSpans != null) {
            int length3 = boldSpans.length;
            for (int j = 0; j < length3; j++) {
                if (boldSpans[j].getStyle() == 1) {
                    toggleFormat(StyleType.TEXT_BOLD);
                    hasBold = true;
                    break;
                }
            }
        }
        if (!hasBold) {
            this.formats.remove(StyleType.TEXT_BOLD);
        }

        List list2;
        // Image URLs are pulled from list only when includeImages is set; audio notes pass false.
        if (includeImages) {
            list2 = UiHelpers.extractImageUrls(list);
        } else {
            list2 = EmptyList.INSTANCE;
        }
        if (!list2.isEmpty()) {
            getAdapter().addUrls(list2);
        }
    }

    /**
     * In proofread mode only the Clear button's alpha changes: 1.0 with text and 0.6 without.
     * Otherwise Complete is enabled when there is content, or in edit mode when the content
     * differs from the baseline. For example, deleting all the text of an existing note leaves it
     * enabled, so the empty version can be saved.
     */
    public final void updateCompleteButton() {
        IdeaEditUi ideaEditUi = this.ui;
        NlEditText etIdea = ideaEditUi.etIdea;
        String proofreadContent = this.params.getProofreadContent();
        if (proofreadContent != null && proofreadContent.length() != 0) {
            Editable text = etIdea.getText();
            boolean z = false;
            if (text != null && text.length() > 0) {
                z = true;
            }
            ideaEditUi.btnClear.setAlpha(z ? 1.0f : 0.6f);
            return;
        }

        // Check if text has content OR (not audio AND images have content)
        boolean hasContent = etIdea.getText() != null && etIdea.getText().length() > 0
                || (!isAudioOnly() && !getAdapter().urls.isEmpty());

        // Check if changed (only in edit mode)
        boolean isChanged = params.isEditMode() && !isUnchanged();

        boolean isEnabled;
        if (!hasContent) {
            isEnabled = isChanged;
        } else {
            isEnabled = true;
        }

        ideaEditUi.btnComplete.setEnabled(isEnabled);
    }


}
