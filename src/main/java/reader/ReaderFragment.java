/*
 * Runs the note reader: the launcher supplies ReaderParams through setParams before the view is
 * built, and onCreate restores them from the saved state. initViews then adds the web page and
 * idea panel child fragments, wires the tool bar, and starts loading the note detail and its
 * container card. Messages to the page go through callJs as JSON whose name is "reader." plus the
 * call's name. The page answers through handleJsBridgeCall and handleSelectionMessage. The AI card
 * moves between COLLAPSED, QUESTION_LIST and ANSWERED, and each move bumps a shared request id.
 * Keyboard, inset and panel heights all flow into updateAiCardUi, which redraws the card and the
 * sprout.
 */
package reader;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.R;
import com.norrenex.app.home.bridge.jsapi.PlayTextJsData;
import com.norrenex.app.home.bridge.jsapi.PlayTextTimestampRequest;
import com.norrenex.app.home.data.FavoriteToggleReqBody;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.home.view.reader.ReaderStyle;
import com.norrenex.app.model.common.content.ContainerItemVO;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.CacheDispatcher;
import app.base.BindingFragment;
import app.binding.NoteDetailBinding;
import app.dispatch.SkillChatClient;
import app.export.ExportFormat;
import app.net.ApiHolder;
import app.network.MathUtils;
import app.network.api.NoteApi;
import app.annotation.list.ClickActionHandler;
import app.note.split.PanelActionCallable;
import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;
import app.reader.LiveDataObserverAdapter;
import app.reader.ReaderSettingsDialog;
import app.reader.ReaderStyleStore;
import app.reader.StreamTextFilter;
import app.reader.theme.ReaderThemeDialog;
import app.reader2.ReaderParams;
import app.settings.SettingsPrefs;
import app.ui.ReaderWebFragment;
import app.ui.ToastUtils;
import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import app.util.ResponseUtils;
import app.viewmodel.NoteDetailViewModel;
import bridge.JsHandler;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The reader: the note's web page (ContentUtils' base URL and the note id) in a ReaderWebFragment
 * that talks to this screen through the "norrenex" bridge, the bottom tool bar, the split panel
 * with the note info pages, and the AI card that asks questions about the note.
 */
public final class ReaderFragment extends BindingFragment<NoteDetailBinding> implements JsHandler, app.reader.AiHost, com.norrenex.app.home.view.edit.INoteHandler {
    /** Set by the launcher before the fragment is shown. */
    public ReaderParams noteParams;
    /**
     * Passed to the web fragment under "key_extra_url" when that fragment is first added. showPage
     * loads it for the parsed page, and it is saved and restored with the instance state.
     */
    public String extraUrl;
    /**
     * When non-null, the idea panel edits with these params instead of creating fresh params for
     * this note's id.
     */
    public TextNoteParams ideaParams;
    /** True when this reader is the bottom child of another reader's split layout. */
    public boolean embeddedInReader;

    /**
     * Null until the note detail arrives. The favorite and listen buttons, the more menu and
     * refreshNoteUi all check it first and do nothing while it is null.
     */
    public NoteDetailInfo noteDetail;
    /**
     * Cleared in onDestroyView. Every page call checks it and its binding, so a call made after
     * the view is gone sends nothing.
     */
    public ReaderWebFragment webFragment;
    /**
     * Created in initViews. Until then getSplitState reports TOP_ONLY.
     */
    public SplitPanelController splitController;
    /**
     * onDestroyView drops everything queued on this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SkillChatClient requestHolder = new SkillChatClient();
    /**
     * Reset by startAiRequest at the start of each new answer.
     */
    public final StreamTextFilter aiStreamBuffer = new StreamTextFilter();
    public final SelectionHelper selectionHelper = new SelectionHelper(this);

    /**
     * Picks the branch in updateAiCardUi. ANSWERED has no case of its own and falls to the default
     * branch.
     */
    public AiCardState aiCardState = AiCardState.COLLAPSED;
    /**
     * observeQuestion puts it back to SPROUT while the card is collapsed. Only DEEP_CHAT switches
     * the sprout label.
     */
    public ReaderMode sproutState = ReaderMode.SPROUT;
    /**
     * showPage sets this before its checks, so it holds the requested page even when nothing
     * loads.
     */
    public PageSource contentMode = PageSource.Parsed;
    /** The text of the current answer and of everything streamed so far. */
    public String aiAnswer = "";
    /**
     * Cleared together with aiAnswer by each startAiRequest.
     */
    public String aiThinking = "";
    /** The chat session and the assistant message of the last answer. */
    public String aiSource = "";
    /**
     * answerHint holds the prompt of the last question; questionText is what the answered card
     * shows as its description.
     */
    public String aiDraft = "";
    public String answerHint = "";
    public String questionText = "";
    /**
     * Filled from the page's selection message and emptied by clearSelection. A blank value in
     * both means there is no selection.
     */
    public String selectedText = "";
    public String selectedImageId = "";
    /**
     * Shown when a play request fails with a blank message.
     */
    public String fallbackMessage = "";
    /**
     * Each item becomes one tappable row via String.valueOf. It is emptied whenever a new list
     * starts loading.
     */
    public List questionList = EmptyList.INSTANCE;
    /**
     * While true and nothing has arrived yet, the card shows the loading string instead of the
     * list or the answer.
     */
    public boolean answerLoading;
    public long answerStamp;
    public boolean questionAnswerable;
    /**
     * Follows the selection: set true when the page reports a selection, and by showAiSkillBar.
     */
    public boolean aiSkillBarExpanded;
    /**
     * Set false when an archive toggle starts.
     */
    public boolean archiveEventEnabled = true;
    /** Whether the note is archived as shown: the note's card info (showContainerItem), then each toggle's answer. */
    public boolean archived;
    public boolean cardPending;
    /**
     * Starts true and is cleared once the container card has been shown.
     */
    public boolean pendingInit = true;
    /**
     * When true, refreshBottomState hides the archive button.
     */
    public boolean oneselfArchiveAfterReachBottom;
    /** loadToken and requestSeq always hold the same number: the id of the latest AI request. */
    public int loadToken;
    public int requestSeq;
    public int savedInset;
    /**
     * Height of the keyboard above the system bars, never negative. The idea panel also sets it to
     * 0 when leaving edit mode.
     */
    public int keyboardHeight;
    /**
     * The idea panel's height as it reports it; 0 while the panel is collapsed.
     */
    public int panelHeight;
    public SheetMenuDialogFragment moreMenu;
    /**
     * The selection-mode row of the last more menu, which carries the current mode's label.
     */
    public MenuItem2 menuItem;
    public ContainerItemVO containerItem;
    public ReaderStyle readerStyle;

    /**
     * Both receivers are registered in onStart and unregistered in onStop, so play updates arrive
     * only while the reader is started.
     */
    private final PlaybackBroadcastReceiver playStatusReceiver = new PlaybackBroadcastReceiver(this, 0);
    private final PlaybackBroadcastReceiver playProgressReceiver = new PlaybackBroadcastReceiver(this, 1);

    // ============ arguments ============

    public final void setParams(ReaderParams readerParams, String url, boolean embedded) {
        // A null argument throws at once, naming "params".
        Intrinsics.checkNotNullParameter(readerParams, "params");
        // Must be set before initViews runs, because getNoteParams throws on null.
        this.noteParams = readerParams;
        this.extraUrl = url;
        this.embeddedInReader = embedded;
    }

    /** setParams under the name that its callers use. */
    public final void setup(ReaderParams readerParams, String url, boolean embedded) {
        setParams(readerParams, url, embedded);
    }

    /** setParams under the name that its callers use. */
    public final void applyArguments(ReaderParams readerParams, String url, boolean embedded) {
        setParams(readerParams, url, embedded);
    }

    /** setParams under the name that its callers use. */
    public final void setupReader(ReaderParams readerParams, String url, boolean embedded) {
        setParams(readerParams, url, embedded);
    }

    /**
     * Throws if neither setParams nor a saved instance state supplied params.
     */
    public final ReaderParams getNoteParams() {
        ReaderParams params = this.noteParams;
        Intrinsics.checkNotNull(params);
        return params;
    }

    /** getNoteParams under the name that its callers use. */
    public final ReaderParams getReaderArgs() {
        return getNoteParams();
    }

    /**
     * isEmbeddedInReader and isSplitEmbedded return the same flag.
     */
    public final boolean isEmbeddedInReader() {
        return this.embeddedInReader;
    }

    public final boolean isSplitEmbedded() {
        return this.embeddedInReader;
    }

    public final NoteDetailViewModel getViewModel() {
        // The provider is scoped to this fragment, so each call returns the same view model while
        // the fragment lives.
        return new ViewModelProvider(this).get(NoteDetailViewModel.class);
    }

    public static SelectionMode getSelectionMode() {
        // An unset preference reads as "sentence".
        String key = SettingsPrefs.prefs.getPrefs().getString("readerSelectionMode", "sentence");
        // Only the exact Block key gives Block; any other stored value, and the default, gives
        // Sentence.
        return SelectionMode.Block.key.equals(key) ? SelectionMode.Block : SelectionMode.Sentence;
    }

    public final SplitPosition getSplitState() {
        SplitPanelController controller = this.splitController;
        // With no controller yet, the note counts as shown alone.
        return controller != null ? controller.panelState : SplitPosition.TOP_ONLY;
    }

    /**
     * Throws when the view is gone. Code that can run without a view checks this.binding before
     * calling it.
     */
    private NoteDetailBinding views() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        return (NoteDetailBinding) viewBinding;
    }

    private NoteApi noteApi() {
        // Builds a fresh NoteApi from ApiHolder.api on each call.
        return (NoteApi) ApiHolder.api.create(NoteApi.class);
    }

    // ============ lifecycle ============

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params set by the launcher win; the saved ones are read only when none were set.
        if (savedInstanceState != null && this.noteParams == null) {
            this.noteParams = (ReaderParams) savedInstanceState.getParcelable("key_reader_params");
            this.extraUrl = savedInstanceState.getString("key_extra_url");
            this.embeddedInReader = savedInstanceState.getBoolean("key_embedded_in_reader");
        }
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the base fragment attaches the root.
        return NoteDetailBinding.inflate(inflater, null, false);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        NoteDetailBinding views = views();
        // The saved split state is restored here, but applyPanelState runs only after the
        // listeners below are wired.
        this.splitController = new SplitPanelController(this);
        if (savedInstanceState != null) {
            this.splitController.restoreState(savedInstanceState);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // After recreation, the child manager already holds the page under this tag, so a second
        // one is never added.
        ReaderWebFragment web = (ReaderWebFragment) childFragmentManager.findFragmentByTag("reader_web");
        if (web == null) {
            web = new ReaderWebFragment();
            Bundle arguments = new Bundle();
            arguments.putString("key_extra_url", this.extraUrl);
            web.setArguments(arguments);
            // A recreated fragment is a new instance, so the bridge is set again in both branches.
            web.readerBridge = this;
            // commitNow adds the page synchronously, so webFragment refers to an attached fragment
            // before the calls below.
            childFragmentManager.beginTransaction().add(R.id.contentLayout, web, "reader_web").commitNow();
        } else {
            web.readerBridge = this;
        }
        this.webFragment = web;
        // The idea panel under the note; a reader inside another reader's split has none.
        if (!this.embeddedInReader && childFragmentManager.findFragmentByTag("reader_idea_panel") == null) {
            childFragmentManager.beginTransaction().add(R.id.ideaPanel, new MasterListAdapter(), "reader_idea_panel").commitNow();
        }

        views.backButton.setOnClickListener(v -> new ReaderActionHandler(this, 15).invoke(v));
        views.moreButton.setOnClickListener(v -> new ReaderActionHandler(this, 25).invoke(v));
        views.themeButton.setOnClickListener(v -> new ReaderActionHandler(this, 13).invoke(v));
        views.answerMenuButton.setOnClickListener(v -> new ReaderActionHandler(this, 26).invoke(v));
        views.llAiSprout.setOnClickListener(v -> new ReaderActionHandler(this, 16).invoke(v));
        views.archiveButton.setOnClickListener(v -> toggleArchive());
        views.favoriteButton.setOnClickListener(v -> {
            // A tap before the note detail arrives does nothing.
            if (this.noteDetail != null) {
                toggleFavorite(this.noteDetail);
            }
        });
        views.listenButton.setOnClickListener(v -> {
            if (this.noteDetail != null) {
                startNoteAudio(this.noteDetail);
            }
        });
        // A drag of the split's grab icon, released, settles the panels (ClickActionHandler kind 27); a tap toggles its toolbar.
        views.splitLayout.setOnSplitReleaseListener(new ClickActionHandler(27, this.splitController));
        views.splitLayout.setOnDragHandleClickListener(new PanelActionCallable(this.splitController, 3));
        // Watches every global layout of the root.
        views.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener2(this));
        this.splitController.applyPanelState();
        // Sets the starting UI: the sprout label, the card in its initial COLLAPSED state, and the
        // sprout state reset.
        updateSproutText();
        updateAiCardUi();
        observeQuestion();
        // The note detail fills the title, the tool bar and the info panel.
        String noteId = getNoteParams().noteId;
        // Observed with the view's lifecycle owner, so a result that arrives after the view is
        // destroyed is not delivered.
        MathUtils.toLiveData(noteApi().getNote(noteId)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new ReaderActionHandler(this, 12)));
        registerNoteOpen(noteId);
        // The idea editor hands a note on a selection to the readers that show; onDestroyView removes it.
        app.home.image.NoteHandlerRegistry.handlers.add(this);
        // The new-theme tip is shown once; ReaderViewRunnable kind 2 stores the flag.
        if (!((android.content.SharedPreferences) kotlin.LazyKt.lazy(new app.home.image.PrefsName("nl_sp", 0)).getValue()).getBoolean("reader_new_theme_showed", false)) {
            // Posted so that it runs after the tip view is laid out.
            views.newThemeTip.post(new ReaderViewRunnable(this, 2));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        manager.registerReceiver(this.playStatusReceiver, new IntentFilter("ACTION_UPDATE_PLAY_STATUS"));
        manager.registerReceiver(this.playProgressReceiver, new IntentFilter("ACTION_UPDATE_PLAY_PROGRESS"));
        // The home hands the volume keys to the reader in view, for paging.
        if (getActivity() instanceof com.norrenex.app.HomeActivity) ((com.norrenex.app.HomeActivity) getActivity()).setVolumeKeyHandler(this);
    }

    @Override
    public void onStop() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        manager.unregisterReceiver(this.playStatusReceiver);
        manager.unregisterReceiver(this.playProgressReceiver);
        // Cleared only if this reader still holds the volume keys, so a reader that took them
        // since keeps them.
        if (getActivity() instanceof com.norrenex.app.HomeActivity && ((com.norrenex.app.HomeActivity) getActivity()).getVolumeKeyHandler() == this) ((com.norrenex.app.HomeActivity) getActivity()).setVolumeKeyHandler(null);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that onCreate reads back.
        outState.putParcelable("key_reader_params", this.noteParams);
        outState.putString("key_extra_url", this.extraUrl);
        outState.putBoolean("key_embedded_in_reader", this.embeddedInReader);
        if (this.splitController != null) {
            this.splitController.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes queued runnables so none of them touches the view after it is gone.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Matches the add in initViews, so a reader without a view no longer receives ideas.
        app.home.image.NoteHandlerRegistry.handlers.remove(this);
        this.webFragment = null;
        super.onDestroyView();
    }

    public final void closeSelf() {
        // The page is told first, so it can save the reading position before it goes.
        callJs("callExitJsBridge", new JSONObject(), 5);
        // Opened over the home with a back-stack entry (HomeHelper.showFragment): popping it removes the
        // reader, so the next back goes on to the screen below.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            // Without a back-stack entry, the reader removes itself. Allowing state loss lets this
            // commit run even after the state is saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    // ============ the page ============

    /**
     * Sends one message to the page through its bridge callback. kind picks the JsCallLogger line
     * that records the result.
     */
    public final void callJs(String name, JSONObject data, int kind) {
        ReaderWebFragment web = this.webFragment;
        // With no page, the message is dropped.
        if (web == null || web.binding == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            // For example, callJs("clearSelection", {}, 0) sends
            // {"name":"reader.clearSelection","data":{}}.
            message.put("name", "reader." + name);
            message.put("data", data);
            String json = message.toString();
            ValueCallback<String> callback = new JsCallLogger(this, json, kind);
            web.getWebView().evaluateJavascript("window.jsbridge.callbackHandler(" + json + ");", callback);
        } catch (org.json.JSONException e) {
            // A JSON failure is logged and nothing is sent.
            app.callbacks.DimenUtils.logError(this, e, "");
        }
    }

    /**
     * Wraps one boolean as a JSON object; flag("enable", true) gives {"enable":true}.
     */
    private JSONObject flag(String key, boolean value) {
        JSONObject data = new JSONObject();
        try {
            data.put(key, value);
        } catch (org.json.JSONException e) {
            // A JSON failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return data;
    }

    /** The ideas written on a selection of this note go back to the page, under the id of its reader.takeNote call. */
    @Override
    public void callJsClient(TextNoteParams params, List<com.norrenex.app.home.data.edit.IdeaBean> ideas) {
        ReaderWebFragment web = this.webFragment;
        // Only the reader showing the note the ideas were written on answers; other readers in the
        // registry return here.
        if (web == null || web.binding == null || this.noteParams == null || !getNoteParams().noteId.equals(params.getNoteId())) {
            return;
        }
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        // The id and action name come from the params, so the page can match the reply to its
        // pending reader.takeNote call.
        message.addProperty("id", params.getJsCallbackId());
        message.addProperty("name", params.getJsActionName());
        // The ideas go to the page as a Gson array under "data".
        message.add("data", new Gson().toJsonTree(ideas));
        // No result callback, so the page's reply is not logged.
        web.getWebView().evaluateJavascript("window.jsbridge.callbackHandler(" + message + ");", null);
    }

    /** A text note saved in the idea editor: the panel's records tab counts the note's records again (ReaderActionHandler kind 5, then 10). */
    @Override
    public void onCreateTextNoteSuccess(TextNoteParams params) {
        getViewModel().findNote(getNoteParams().noteId).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(5, new ReaderActionHandler(this, 5)));
    }

    public final void sendFirstLineIndent() {
        // Sends {"enable": x}, where x is the "firstLineIndent" preference, false when unset.
        callJs("firstLineIndent", flag("enable", SettingsPrefs.prefs.getPrefs().getBoolean("firstLineIndent", false)), 2);
    }

    public final void applyFirstLineIndent() {
        sendFirstLineIndent();
    }

    public final void sendOnlyShowTranslation() {
        // Same shape, read from the "onlyShowTranslation" preference.
        callJs("onlyShowTranslation", flag("enable", SettingsPrefs.prefs.getPrefs().getBoolean("onlyShowTranslation", false)), 4);
    }

    public final void applyOnlyShowTranslation() {
        sendOnlyShowTranslation();
    }

    public final void sendVolumeKeyFlip() {
        // The flag comes from the volume-paging setting.
        callJs("volumeKeyFlip", flag("enable", SettingsPrefs.isVolumeControlPaging()), 6);
    }

    /** A volume key pages the reader: up turns back, down turns on. */
    public final void sendVolumeKeyDown(boolean up) {
        callJs("volumeKeyDown", flag("up", up), 6);
    }

    public final void sendSelectionMode() {
        JSONObject data = new JSONObject();
        try {
            // Sends the key of the mode that getSelectionMode resolves, never the raw preference.
            data.put("mode", getSelectionMode().key);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        callJs("setSelectionMode", data, 3);
    }

    public final void sendTextPositioning(String noteElementId) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", noteElementId);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // Asks the page to position on the note element with this id.
        callJs("textPositioning", data, 1);
    }

    public final void clearSelection() {
        // The reader's own copy is cleared before the page is told.
        this.selectedText = "";
        this.selectedImageId = "";
        callJs("clearSelection", new JSONObject(), 0);
    }

    /** Saves the style, then sends it to the page; onReaderStyleApplied follows the page update. */
    public final void applyReaderStyle(ReaderStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        // The style is saved under the current day or night mode even if no page is present to
        // show it.
        ReaderStyleStore.saveStyle(MathUtils.isNightMode(getResources()), style);
        ReaderWebFragment web = this.webFragment;
        if (web == null || web.binding == null) {
            return;
        }
        String json = new Gson().toJson(style);
        // The style's Gson JSON is put straight into the call. JsCallLogger kind 7 receives the
        // style itself rather than the message.
        web.getWebView().evaluateJavascript("window.jsbridge.callbackHandler({\"name\":\"reader.onStyleChange\",\"data\":" + json + "});", new JsCallLogger(this, style, 7));
    }

    public final void onReaderStyleApplied(ReaderStyle style) {
        this.readerStyle = style;
        // The web view's background changes only when a page exists and the style carries a color.
        if (this.webFragment != null && this.webFragment.binding != null && style.getBgColorInt() != null) {
            this.webFragment.getWebView().setBackgroundColor(style.getBgColorInt());
        }
    }

    /**
     * Synchronous bridge calls run the second group of reader actions on this thread and return
     * their result to the page.
     */
    public final Object handleJsBridgeCall(String id, String name, String params) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new ReaderActionTask(name, this, params, id, 1).invoke();
    }

    public final void handleSelectionMessage(String dataJson) {
        try {
            // A message without "data" leaves both fields blank, and unparsable JSON clears them.
            JSONObject data = new JSONObject(dataJson).optJSONObject("data");
            this.selectedText = data != null ? data.optString("text", "") : "";
            this.selectedImageId = data != null ? data.optString("imageId", "") : "";
        } catch (org.json.JSONException e) {
            this.selectedText = "";
            this.selectedImageId = "";
        }
        boolean hasSelection = hasSelection();
        // For example, text "abc" expands the skill bar and also brings the action bar back
        // through expandAiSkill. An empty selection hides the bar.
        this.aiSkillBarExpanded = hasSelection;
        updateSkillBarVisibility(hasSelection);
        if (hasSelection) {
            expandAiSkill();
        }
    }

    public final boolean hasSelection() {
        // Whitespace alone counts as no selection.
        return !StringsKt.isBlank(this.selectedText) || !StringsKt.isBlank(this.selectedImageId);
    }

    /** Reads one text from the page and asks the server for its timestamps before playing it. */
    public final void playTextAt(String dataJson, String extraJson, String actionName, boolean autoPlay) {
        try {
            JSONObject data = new JSONObject(dataJson).optJSONObject("data");
            // A message without data is parsed as "{}", so Gson still returns an object.
            PlayTextJsData jsData = new Gson().fromJson(data != null ? data.toString() : "{}", PlayTextJsData.class);
            // A missing text becomes the empty string.
            String text = jsData.getText() != null ? jsData.getText() : "";
            String noteId = getNoteParams().noteId;
            PlayTextTimestampRequest request = new PlayTextTimestampRequest(noteId, jsData.getOnlyShowTranslation(), jsData.getPrefix(), jsData.getSuffix(), text, jsData.getTranslate());
            // The voices the note has audio in; an item without a voice counts as type 0.
            ArrayList voiceTypes = new ArrayList();
            // For example, two audio items with URLs, one with voice type 3 and one with no voice,
            // give [3, 0]. Items with blank URLs are skipped.
            if (this.noteDetail != null && this.noteDetail.getAudioInfo() != null && this.noteDetail.getAudioInfo().getAudioList() != null) {
                for (Object item : this.noteDetail.getAudioInfo().getAudioList()) {
                    com.norrenex.app.home.data.AudioItem audio = (com.norrenex.app.home.data.AudioItem) item;
                    if (audio.getUrl() != null && !StringsKt.isBlank(audio.getUrl())) {
                        voiceTypes.add(audio.getVoice() != null ? audio.getVoice().getVoiceType() : 0);
                    }
                }
            }
            // The timestamp request and the playback run off the main thread.
            ResponseUtils.runInBackground(new PlayTextAction(request, voiceTypes, jsData, this, text, jsData.getId(), autoPlay));
        } catch (org.json.JSONException e) {
            // The failure is logged under the page action's name.
            app.callbacks.DimenUtils.logError(this, e, actionName);
        }
    }

    public final void notifyPlayResult(String noteId, String title, boolean autoPlay, boolean success, int code, String message) {
        // Only a failure shows a toast, with the server message or, if that is blank,
        // fallbackMessage.
        if (!success) {
            ToastUtils.showWarningToast(StringsKt.isBlank(message) ? this.fallbackMessage : message);
        }
    }

    public final void showPage(PageSource source) {
        this.contentMode = source;
        ReaderWebFragment web = this.webFragment;
        ReaderParams params = this.noteParams;
        if (web == null || web.binding == null || params == null) {
            return;
        }
        // Before the detail loads, the link from the params stands in for the origin.
        String origin = this.noteDetail != null ? this.noteDetail.getOrigin() : params.link;
        // For example, Origin with a blank origin falls back to extraUrl. If extraUrl is also
        // null, nothing loads.
        if (source == PageSource.Origin && origin != null && !StringsKt.isBlank(origin)) {
            web.getWebView().loadUrl(origin);
        } else if (this.extraUrl != null) {
            web.getWebView().loadUrl(this.extraUrl);
        }
    }

    // ============ note ============

    public final void refreshNoteUi() {
        if (this.binding == null) {
            return;
        }
        NoteDetailBinding views = views();
        NoteDetailInfo detail = this.noteDetail;
        // The UI needs both a view and the note detail.
        if (detail == null) {
            return;
        }
        views.titleText.setText(detail.getTitle());
        // The icon follows the reader's own archived flag, not the detail.
        views.archiveButton.setImageResource(this.archived ? R.drawable.ic_action_unarchive_24 : R.drawable.ic_action_archive_24);
        views.favoriteButton.setSelected(detail.getFavorite());
        // The listen button shows only when the note contains audio.
        views.listenButton.setVisibility(detail.containsAudio() ? View.VISIBLE : View.GONE);
        refreshBottomState();
    }

    public final void refreshBottomState() {
        if (this.binding == null) {
            return;
        }
        NoteDetailBinding views = views();
        // The bottom bar shows only while this top-level reader shows the note alone.
        boolean showBottom = getSplitState() == SplitPosition.TOP_ONLY && !this.embeddedInReader;
        views.llBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        views.archiveButton.setVisibility(this.oneselfArchiveAfterReachBottom ? View.GONE : View.VISIBLE);
    }

    /** Loads the container card of the opened note; WidgetActionTask 20 shows it. */
    public final void registerNoteOpen(String noteId) {
        ResponseUtils.runInBackground(new DeferredNoteAction(noteId, this));
    }

    public final void renderTags(List tags) {
        if (this.noteDetail != null) {
            // Tags are stored on the detail, and the UI is redrawn even when no detail is present
            // yet.
            this.noteDetail.setTagList(tags);
        }
        refreshNoteUi();
    }

    public final void showContainerItem(ContainerItemVO item) {
        this.containerItem = item;
        this.pendingInit = false;
        // The card's archived flag becomes the starting point for later toggles.
        this.archived = item.getArchived();
        refreshNoteUi();
    }

    private void toggleArchive() {
        String noteId = getNoteParams().noteId;
        IdListReqBody body = new IdListReqBody(CollectionsKt.listOf(noteId));
        // The value at tap time is captured, so the result flips from what the user saw.
        boolean archived = this.archived;
        this.archiveEventEnabled = false;
        // Kind 24 shows the unarchive icon and 已归档, kind 23 the archive icon and 已取消归档.
        ReaderActionHandler shown = new ReaderActionHandler(this, archived ? 23 : 24);
        kotlin.jvm.functions.Function1<Object, Object> done = result -> {
            // Only a Success flips the flag. A failure leaves it as it was, but the handler runs
            // either way.
            if (result instanceof app.net.Success) {
                this.archived = !archived;
            }
            return shown.invoke(result);
        };
        // An archived note is unarchived, and any other note is archived.
        if (archived) {
            MathUtils.asLiveData(noteApi().cancelArchive(body)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, done));
        } else {
            MathUtils.asLiveData(noteApi().archiveNotes(body)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, done));
        }
    }

    public final void toggleFavorite(NoteDetailInfo detail) {
        // Requests the opposite of the detail's current favorite state; the handler receives that
        // new value.
        boolean favorite = !detail.getFavorite();
        FavoriteToggleReqBody body = new FavoriteToggleReqBody(CollectionsKt.listOf(detail.getId()), favorite);
        MathUtils.asLiveData(noteApi().toggleFavorite(body)).observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(0, new FavoriteToggleHandler(detail, favorite, this, 1)));
    }

    public final void startNoteAudio(NoteDetailInfo detail) {
        // As the page's reader.playFullAudio does: the player finds the note's audio under its id.
        app.coroutine.MediaSessionCache.saveAudioInfo(detail.getId(), detail.getAudioInfo(), true);
        app.transition.MultiPurposeHandler.startAudioPlayerDefault(requireActivity(), detail.getId(), null, null, 28);
    }

    public final void openOriginUrl(NoteDetailInfo detail) {
        String origin = detail.getOrigin();
        // A blank origin opens nothing.
        if (origin != null && !StringsKt.isBlank(origin)) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(origin)));
        }
    }

    public final void exportNote(ExportFormat format, NoteDetailInfo detail) {
        // Exports only this one note, titled by the note.
        app.export.NoteIdList target = new app.export.NoteIdList(CollectionsKt.listOf(detail.getId()));
        app.export.ExportLauncher.INSTANCE.launch(this, new app.export.ExportRequest(target, format, null, detail.getTitle()));
    }

    /** Opens the share screen for the note: a link note as an article, any other as plain text. */
    public final void showShareMenu(NoteDetailInfo detail) {
        // A blank cover is passed as null.
        String cover = StringsKt.isBlank(detail.getCoverImg()) ? null : detail.getCoverImg();
        // With no author, the source website stands in.
        String author = detail.getAuthor() != null ? detail.getAuthor() : detail.getSourceWebsite();
        // A trailing slash on the base URL is trimmed, so the link reads base + "/share/" + id
        // with no double slash.
        String shareUrl = StringsKt.trimEnd(helpers.ContentUtils.getBaseUrl(), new char[]{'/'}) + "/share/" + detail.getId();
        // Only the superType "SUPER_LINK" shares as an article.
        com.norrenex.app.model.share.ShareScene scene = "SUPER_LINK".equals(detail.getSuperType())
                ? com.norrenex.app.model.share.ShareScene.Article : com.norrenex.app.model.share.ShareScene.Default;
        app.util.Navigator.openShare(requireContext(), detail.getTitle(), detail.getSourceWebsiteName(), scene, detail.getId(),
                detail.getNoteAbstract(), cover, author, null, 0L, shareUrl);
    }

    public final void showNoteActions(NoteDetailInfo detail) {
        // Opens the same menu, which reads this.noteDetail rather than its argument.
        showMoreMenu();
    }

    public final void showNoteOptions(NoteDetailInfo detail) {
        showMoreMenu();
    }

    public final void showMoreMenu() {
        NoteDetailInfo detail = this.noteDetail;
        // No menu is shown before the note detail arrives.
        if (detail == null) {
            return;
        }
        SheetMenuDialogFragment sheet = new SheetMenuDialogFragment();
        app.ui.sheetmenu.MenuSection section = new app.ui.sheetmenu.MenuSection();
        ArrayList items = section.items;
        items.add(new MenuItem2(0, getString(R.string.reader_theme), null, new SettingsAction(this, 5), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_font), null, new SettingsAction(this, 4), true, 32));
        // This row shows the current selection mode's label as its second text and is kept in
        // menuItem.
        this.menuItem = new MenuItem2(0, getString(R.string.reader_selection), getString(getSelectionMode().labelRes), new SettingsAction(this, 3), true, 0);
        items.add(this.menuItem);
        items.add(new MenuItem2(0, getString(R.string.reader_first_line_indent), null, new SettingsAction(this, 2), false, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_only_translation), null, new SettingsAction(this, 6), false, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_volume_paging), null, new SettingsAction(this, 0), false, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_origin_page), null, new SettingsAction(this, 7), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_tags), null, new SettingsAction(this, 10), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_move), null, new SettingsAction(this, 12), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_delete), null, new SettingsAction(this, 13), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_copy_info), null, new NoteActionLambda(this, detail, 4), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_open_origin), null, new NoteActionLambda(this, detail, 2), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_export_txt), null, new NoteActionLambda(this, detail, 10), true, 32));
        items.add(new MenuItem2(0, getString(R.string.reader_export_markdown), null, new NoteActionLambda(this, detail, 11), true, 32));
        sheet.sections.add(section);
        this.moreMenu = sheet;
        // Shown in the child manager under its own tag.
        sheet.show(getChildFragmentManager(), "reader_more_menu");
    }

    public final void showPageModeDialog() {
        // The second argument is true in day mode.
        ReaderSettingsDialog dialog = new ReaderSettingsDialog(requireContext(), !MathUtils.isNightMode(getResources()));
        dialog.setStyleListener(new ReaderActionHandler(this, 28));
        dialog.show();
    }

    public final void showFontPicker() {
        ReaderSettingsDialog dialog = new ReaderSettingsDialog(requireContext(), !MathUtils.isNightMode(getResources()));
        dialog.setStyleListener(new ReaderActionHandler(this, 28));
        dialog.show();
    }

    public final void showThemePicker() {
        // Takes the same path as a tap on the theme button.
        new ReaderActionHandler(this, 13).invoke(views().themeButton);
    }

    public final void showTextNoteEditor() {
        app.note.edit.TextNoteFragment editor = new app.note.edit.TextNoteFragment();
        // A fresh editor for an idea on this note.
        editor.params = app.note.edit.TextNoteParamsFactory.createForAnotherNote(getNoteParams().noteId);
        editor.show(getChildFragmentManager(), "reader_text_note");
    }

    public final void createIdeaFromText(String question, String imageId, String answer, String extendQuestion) {
        // For example, question "Q", a blank answer and extendQuestion "E" give the quote
        // "Q\n\nE". A blank question leaves just the text.
        String text = StringsKt.isBlank(answer) ? (extendQuestion != null ? extendQuestion : "") : answer;
        String quote = (question != null && !StringsKt.isBlank(question) ? question + "\n\n" : "") + text;
        app.note.edit.TextNoteFragment editor = new app.note.edit.TextNoteFragment();
        editor.params = app.note.edit.TextNoteParamsFactory.createForAnotherNote(getNoteParams().noteId);
        // the editor opens on the answer as on a kept draft of the note, after the thought kept there, so 完成 sends both with what the user adds; a kept draft that holds the answer already opens as it was
        java.util.List kept = (java.util.List) app.note.edit.HolidayProvider.drafts.get(getNoteParams().noteId);
        java.util.ArrayList ideas = kept != null ? new java.util.ArrayList(kept) : new java.util.ArrayList();
        if (java.util.Collections.indexOfSubList(ideas, app.note.edit.SpanHtmlConverter.spansToIdeas(new android.text.SpannableStringBuilder(quote))) < 0) {
            // The quote's ideas are appended after a newline when the list already holds ideas.
            ideas.addAll(app.note.edit.SpanHtmlConverter.spansToIdeas(new android.text.SpannableStringBuilder((ideas.isEmpty() ? "" : "\n") + quote)));
        }
        // The draft is stored under the note id before the editor opens, so the editor starts from
        // it.
        app.note.edit.HolidayProvider.drafts.put(getNoteParams().noteId, ideas);
        editor.show(getChildFragmentManager(), "reader_text_note");
    }

    // ============ insets and sizes ============

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel; 16 dp at density 2.625 gives 42.0 + 0.5, cast to 42.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final int getContentWidth() {
        if (this.binding == null) {
            // No view means no width.
            return 0;
        }
        NoteDetailBinding views = views();
        // The answer area's width less its left and right padding.
        return views.aiAnswerScroll.getWidth() - views.aiAnswerScroll.getPaddingLeft() - views.aiAnswerScroll.getPaddingRight();
    }

    public final void applyInsets(WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        NoteDetailBinding views = views();
        // The bottom padding is the larger of the system bar and the keyboard, so content sits
        // above an open keyboard.
        views.rootLayout.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
        // For example, a keyboard inset of 900 over bars of 120 gives 780. With the keyboard
        // closed, 0 - 120 is floored to 0.
        this.keyboardHeight = Math.max(0, ime.bottom - bars.bottom);
    }

    public final void loadInsetsAsync() {
        if (this.binding != null) {
            // Posted so the insets are read after the next layout.
            views().rootLayout.post(new ReaderViewRunnable(this, 8));
        }
    }

    public final void updateKeyboardInset() {
        if (this.binding == null) {
            return;
        }
        // Root insets can be null while the view is not attached; the card is redrawn either way.
        WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(views().rootLayout);
        if (insets != null) {
            applyInsets(insets);
        }
        updateAiCardUi();
    }

    public final void notifyKeyboardHeightChanged() {
        updateKeyboardInset();
    }

    public final void refreshKeyboardMode() {
        updateKeyboardInset();
    }

    public final void setKeyboardHeight(int height) {
        // An unchanged height causes no redraw.
        if (this.keyboardHeight == height) {
            return;
        }
        this.keyboardHeight = height;
        updateAiCardUi();
    }

    public final void setPanelHeight(int height) {
        // An unchanged height causes no redraw.
        if (this.panelHeight == height) {
            return;
        }
        this.panelHeight = height;
        updateAiCardUi();
    }

    // ============ tool bars and panels ============

    public final void hideActionBar() {
        if (this.binding != null) {
            // Only fades the bar out over 200 ms; it keeps its place in the layout.
            views().actionBar.animate().alpha(0.0f).setDuration(200L).start();
        }
    }

    public final void showActionBar() {
        if (this.binding != null) {
            views().actionBar.animate().alpha(1.0f).setDuration(200L).start();
        }
    }

    public final void hideAllPanels() {
        // Collapses the card without animation and hides the skill bar.
        collapseAiCardView(false);
        updateSkillBarVisibility(false);
    }

    public final boolean getCanShowAiSprout() {
        // The sprout, skill bar and idea panel all follow this rule.
        return !this.embeddedInReader && getSplitState() == SplitPosition.TOP_ONLY;
    }

    public final void updateSproutText() {
        if (this.binding == null) {
            return;
        }
        TextView text = views().sproutText;
        // Only DEEP_CHAT uses the deep-chat label.
        text.setText(this.sproutState == ReaderMode.DEEP_CHAT ? R.string.reader_sprout_deep_chat : R.string.reader_sprout_ask);
    }

    public final void showAiSkillBar() {
        this.aiSkillBarExpanded = true;
        updateSkillBarVisibility(true);
    }

    /** Shows the bars again that hideActionBar hid: the action bar, and the skill bar if it is expanded. */
    public final void expandAiSkill() {
        showActionBar();
        if (this.aiSkillBarExpanded) {
            updateSkillBarVisibility(true);
        }
    }

    public final void updateSkillBarVisibility(boolean visible) {
        if (this.binding == null) {
            return;
        }
        View bar = views().llAiSkillBar;
        // Showing is immediate, with alpha and offset reset in case a hide animation left them
        // changed.
        if (visible && getCanShowAiSprout()) {
            bar.setAlpha(1.0f);
            bar.setTranslationY(0.0f);
            bar.setVisibility(View.VISIBLE);
        } else if (bar.getVisibility() == View.VISIBLE) {
            bar.animate().alpha(0.0f).translationY(dpToPx(16.0f)).setDuration(200L).withEndAction(new ReaderViewRunnable(this, 5)).start();
        }
    }

    public final void updateAiCardVisibility(boolean visible) {
        if (this.binding == null) {
            return;
        }
        views().clAiQaCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ============ the AI card ============

    private int nextRequest() {
        // Each call gives a number one higher. collapseAiCardView calls it too, so collapsing also
        // makes a running request no longer the latest.
        int id = this.requestSeq + 1;
        this.requestSeq = id;
        this.loadToken = id;
        return id;
    }

    /** Starts loading the suggested questions for the note or for the current selection. */
    public final void loadQuestionList() {
        int id = nextRequest();
        // The card switches to the list at once and shows loading until questions arrive.
        this.aiCardState = AiCardState.QUESTION_LIST;
        this.questionList = EmptyList.INSTANCE;
        this.answerLoading = true;
        updateAiCardUi();
        // The load carries its id, so its result can be tied to this request.
        ResponseUtils.runInBackground(new NoteLoadTask(this, getNoteParams().noteId, id));
    }

    /** Asks the question through the chat of this note; the answer streams into the card. */
    public final void askAiQuestion(String displayText, String prompt) {
        // The card is reset first, then the chat request runs in the background with the new id.
        int id = startAiRequest(displayText, prompt);
        ResponseUtils.runInBackground(new app.imports.ReaderQueueTask(this, displayText, prompt, id));
    }

    /** Resets the card for a new answer and returns the id of the request that fills it. */
    public final int startAiRequest(String question, String hint) {
        int id = nextRequest();
        // The question shows as the card's heading, and the prompt is kept apart as answerHint.
        this.questionText = question;
        this.answerHint = hint;
        this.aiThinking = "";
        this.aiAnswer = "";
        this.aiStreamBuffer.reset();
        this.questionAnswerable = false;
        this.answerLoading = true;
        this.aiCardState = AiCardState.ANSWERED;
        updateAiCardUi();
        return id;
    }

    public final void observeQuestion() {
        // The sprout resets only while the card is collapsed.
        if (this.aiCardState == AiCardState.COLLAPSED) {
            this.sproutState = ReaderMode.SPROUT;
            updateSproutText();
        }
    }

    public final void collapseAiCard() {
        collapseAiCardView(true);
    }

    public final void collapseAiCardView(boolean animate) {
        // Bumps the id before collapsing, so answers still streaming belong to an older request.
        nextRequest();
        this.aiCardState = AiCardState.COLLAPSED;
        this.answerLoading = false;
        if (this.binding == null) {
            return;
        }
        View card = views().clAiQaCard;
        // Only a visible card fades out, and only when asked to animate. Otherwise it hides at
        // once and the sprout is refreshed.
        if (animate && card.getVisibility() == View.VISIBLE) {
            card.animate().alpha(0.0f).translationY(dpToPx(16.0f)).setDuration(200L).withEndAction(new ReaderViewRunnable(this, 10)).start();
        } else {
            card.setVisibility(View.GONE);
            refreshAiPanel();
        }
    }

    /** Shows the card in its current state: the question list, a loading answer or the answer. */
    public final void updateAiCardUi() {
        if (this.binding == null) {
            return;
        }
        NoteDetailBinding views = views();
        Context context = requireContext();
        // ANSWERED takes the default branch.
        switch (this.aiCardState) {
            case COLLAPSED:
                views.clAiQaCard.setVisibility(View.GONE);
                break;
            case QUESTION_LIST: {
                views.clAiQaCard.setVisibility(View.VISIBLE);
                views.aiAnswerScroll.setVisibility(View.GONE);
                views.scrollView.setVisibility(View.VISIBLE);
                // The loading text shows only while the list is loading and still empty.
                views.aiQaDescription.setText(this.answerLoading && this.questionList.isEmpty() ? getString(R.string.reader_ai_loading) : getString(R.string.reader_ai_questions));
                // Rows are rebuilt from the list on every call.
                views.questionContainer.removeAllViews();
                for (Object item : this.questionList) {
                    String question = String.valueOf(item);
                    TextView row = new TextView(context);
                    row.setText(question);
                    row.setTextSize(14.0f);
                    row.setPadding(0, dpToPx(8.0f), 0, dpToPx(8.0f));
                    // A tapped row sends its text both as the shown question and as the prompt.
                    row.setOnClickListener(v -> askAiQuestion(question, question));
                    views.questionContainer.addView(row);
                }
                break;
            }
            default: {
                views.clAiQaCard.setVisibility(View.VISIBLE);
                views.scrollView.setVisibility(View.GONE);
                views.aiAnswerScroll.setVisibility(View.VISIBLE);
                views.aiQaDescription.setText(this.questionText);
                // The loading text shows until a non-blank answer has streamed in.
                views.aiAnswerContent.setText(this.answerLoading && StringsKt.isBlank(this.aiAnswer) ? getString(R.string.reader_ai_loading) : this.aiAnswer);
                // ReaderViewRunnable kind 4 runs after the card is laid out.
                views.clAiQaCard.post(new ReaderViewRunnable(this, 4));
                break;
            }
        }
        // Every branch ends by refreshing the sprout and the idea panel.
        refreshAiPanel();
    }

    public final void refreshAiPanel() {
        if (this.binding == null) {
            return;
        }
        NoteDetailBinding views = views();
        // The sprout stays under the card: in deep chat its click folds the card and opens the follow-up page.
        views.llAiSprout.setVisibility(getCanShowAiSprout() ? View.VISIBLE : View.GONE);
        // The idea panel shows while the note is shown alone, as its bottom bar does.
        View ideaPanel = views.root.findViewById(R.id.ideaPanel);
        // Hidden while the note is embedded or split.
        ideaPanel.setVisibility(getCanShowAiSprout() ? View.VISIBLE : View.GONE);
    }
}
