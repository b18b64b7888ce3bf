/*
 * Implements the reader's click, dialog and request callbacks as one Function1, where kind picks
 * the branch in invoke. Each branch casts arg to what that kind receives (View, DialogInterface,
 * Result, ReaderStyle, Integer or Boolean) and acts on the shared ReaderFragment. Several kinds
 * chain together: the delete confirmation (0) observes its request with kind 7, which passes a
 * success to kind 8; kind 5 passes a success to kind 10; kind 16 may observe a lookup with kind 1;
 * and kind 13 sets kind 22 as the theme dialog's callback. Creating a handler with the wrong kind
 * for the argument throws ClassCastException.
 */
package reader;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.binding.NoteDetailBinding;
import app.binding.NoteAiPagerBinding;
import app.viewmodel.NoteRepository;
import app.home.image.SpaceId;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.network.api.NoteApi;
import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;
import app.reader.AiSkillsDialogFragment;
import app.reader.LiveDataObserverAdapter;
import app.reader.NoteAiPagerFragment;
import app.reader.theme.ReaderThemeDialog;
import app.adapter2.CacheDispatcher;
import app.settings.SettingsPrefs;
import app.ui.ToastUtils;
import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import app.viewmodel.NoteDetailViewModel;
import com.google.android.material.tabs.TabLayout;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.view.reader.ReaderStyle;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.CardTextBinding;

// One handler class for the reader's clicks, dialog results and request results; kind picks the action.
public final class ReaderActionHandler implements Function1 {
    /**
     * Picks the branch of invoke; any value above 28 falls to the default branch, which closes the
     * reader.
     */
    public final int kind;
    /**
     * Many branches change this fragment's views, so invoke is meant to run on the main thread.
     */
    public final ReaderFragment fragment;

    public ReaderActionHandler(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                DialogInterface dialogInterface = (DialogInterface) arg;
                // Kind 0 confirms deletion: the dialog closes first, and the loading indicator
                // appears only while the fragment still has a context. Kind 7 or 8 hides it again.
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                dialogInterface.dismiss();
                Context context = fragment.getContext();
                if (context != null) {
                    MathUtils.showLoading(context);
                }
                NoteDetailViewModel viewModel = fragment.getViewModel();
                // The note id must be non-null; otherwise checkNotNullParameter throws before any
                // request is sent.
                String idListReqBody = fragment.getNoteParams().noteId;
                Intrinsics.checkNotNullParameter(idListReqBody, "id");
                
                NoteRepository dialogBuilder = viewModel.repository;
                dialogBuilder.getClass();
                LiveData mediatorLiveData = MathUtils.asLiveData(((NoteApi) dialogBuilder.service).deleteNotes(new IdListReqBody(idListReqBody)));
                ReaderActionHandler handler = new ReaderActionHandler(fragment, 7);
                // The fragment is the lifecycle owner, so LiveData delivers the delete result to
                // kind 7 only while the fragment is active.
                mediatorLiveData.observe(fragment, new LiveDataObserverAdapter(5, handler));
                return unit;
            }
            case 1: {
                // Kind 1 receives the note lookup started by kind 16. On success the Integer
                // becomes the first argument of showInfoPanel with 2. On failure the message is
                // shown and 0 is used instead.
                Result result = (Result) arg;
                Intrinsics.checkNotNull(result);
                if (result instanceof Success) {
                    Success success = (Success) result;
                    Intrinsics.checkNotNull(success);
                    int intValue = (Integer) success.value;
                    SplitPanelController splitPanelController = fragment.splitController;
                    splitPanelController.showInfoPanel(intValue, 2);
                }
                if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    ToastUtils.showWarningToast(failure.message);
                    SplitPanelController splitPanelController = fragment.splitController;
                    splitPanelController.showInfoPanel(0, 2);
                }
                // Split mode is entered after either outcome, so the panel opens even when the
                // lookup failed.
                SplitPanelController splitPanelController = fragment.splitController;
                splitPanelController.enterSplitMode(true);
                return unit;
            }
            case 2: {
                // Kinds 2, 22 and 28 all apply the chosen ReaderStyle to the fragment; kind 22 is
                // the one wired to the theme dialog in kind 13.
                Intrinsics.checkNotNullParameter((ReaderStyle) arg, "style");
                ReaderFragment readerFragment = fragment;
                readerFragment.applyReaderStyle((ReaderStyle) arg);
                return unit;
            }
            case 3: {
                int intValue = (Integer) arg;
                // Index 0 selects Sentence and any other index selects Block, e.g. 1 or 2 both
                // give Block.
                SelectionMode mode = (intValue == 0) ? SelectionMode.Sentence : SelectionMode.Block;
                String modeKey = mode.key;
                fragment.getClass();
                CacheDispatcher prefs = SettingsPrefs.prefs;
                // The stored key defaults to "sentence" when unset. Choosing the mode whose key is
                // already stored writes nothing and refreshes nothing.
                if (!prefs.getPrefs().getString("readerSelectionMode", "sentence").equals(modeKey)) {
                    prefs.putString2("readerSelectionMode", modeKey);
                    MenuItem2 menuItem2 = fragment.menuItem;
                    if (menuItem2 != null) {
                        // The label comes from ReaderFragment.getSelectionMode(), which is queried
                        // after the new key has been written.
                        String string = fragment.getString(ReaderFragment.getSelectionMode().labelRes);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        menuItem2.description = string;
                    }
                    SheetMenuDialogFragment sheetMenuDialogFragment = fragment.moreMenu;
                    if (sheetMenuDialogFragment != null) {
                        // Sections are rebuilt only while the more menu has a live binding, using
                        // an inflater from that view's context.
                        CardTextBinding binding = sheetMenuDialogFragment.binding;
                        if (binding != null) {
                            Context context2 = binding.getRoot().getContext();
                            LayoutInflater from = LayoutInflater.from(context2);
                            Intrinsics.checkNotNull(from);
                            sheetMenuDialogFragment.populateSections(from);
                        }
                    }
                    // The mode is sent to the page only when it actually changed.
                    fragment.sendSelectionMode();
                    return unit;
                }
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Kinds 4, 15, 21 and the default branch all close the reader on click.
                fragment.closeSelf();
                return unit;
            }
            case 5: {
                Result result = (Result) arg;
                // Kind 5 passes a successful count to kind 10; a failure is dropped without any
                // message.
                result.ifSuccess(new ReaderActionHandler(fragment, 10));
                return unit;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Kind 6 shows the AI skill bar.
                fragment.showAiSkillBar();
                return unit;
            }
            case 7: {
                Result result = (Result) arg;
                // Kind 7 gets the delete result. Success goes on to kind 8; failure shows the
                // server message and hides the loading indicator that kind 0 showed.
                result.ifSuccess(new ReaderActionHandler(fragment, 8));
                if (result instanceof Failure) {
                    ToastUtils.showWarningToast(((Failure) result).message);
                    Context context = fragment.getContext();
                    if (context != null) {
                        MathUtils.hideLoading(context);
                    }
                }
                return unit;
            }
            case 8: {
                // The Boolean is the delete outcome; loading is hidden first in both cases.
                boolean booleanValue = (Boolean) arg;
                Context context = fragment.getContext();
                if (context != null) {
                    MathUtils.hideLoading(context);
                }
                if (booleanValue) {
                    EventBus eventBus = EventBus.getDefault();
                    // On true, a SpaceId event carrying the deleted note's id is posted before the
                    // reader closes. On false, only an icon toast appears and the reader stays
                    // open.
                    eventBus.post(new SpaceId(fragment.getNoteParams().noteId));
                    fragment.closeSelf();
                } else {
                    String string = fragment.getString(2131952227);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showToastWithIcon(-1, string);
                }
                return unit;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ReaderFragment readerFragment = fragment;
                // Kind 9 does nothing while the panel is split. Otherwise it toggles the AI skill
                // bar: an expanded bar collapses, and a collapsed one expands.
                if (readerFragment.getSplitState() != SplitPosition.SPLIT) {
                    if (readerFragment.aiSkillBarExpanded) {
                        readerFragment.collapseAiCard();
                    } else {
                        // Any leftover text or image selection is cleared first, so the chat opens
                        // without that context. The info panel, if present, gets empty focus and
                        // context text and reapplies its filter.
                        if (!StringsKt.isBlank(readerFragment.selectedText) || !StringsKt.isBlank(readerFragment.selectedImageId)) {
                            readerFragment.selectedText = "";
                            readerFragment.selectedImageId = "";
                            NoteAiPagerFragment noteAiPagerFragment = readerFragment.splitController.findInfoPanel();
                            if (noteAiPagerFragment != null) {
                                noteAiPagerFragment.focusText = "";
                                noteAiPagerFragment.contextText = "";
                                noteAiPagerFragment.applyNoteFilter();
                            }
                        }
                        // Expanding sets the sprout state to DEEP_CHAT, then refreshes its text,
                        // shows the bar, and starts loading insets and the question list.
                        readerFragment.aiSkillBarExpanded = true;
                        readerFragment.sproutState = ReaderMode.DEEP_CHAT;
                        readerFragment.updateSproutText();
                        readerFragment.updateSkillBarVisibility(true);
                        readerFragment.loadInsetsAsync();
                        readerFragment.loadQuestionList();
                    }
                }
                return unit;
            }
            case 10: {
                // Kind 10 stores the count as the info panel's sortMode. When the panel has a
                // view, it writes the count into the title of the panel's second tab (index 1)
                // through a format string; e.g. a count of 5 is passed as the format argument.
                int count = (Integer) arg;
                NoteAiPagerFragment info = fragment.splitController.findInfoPanel();
                if (info != null) {
                    info.sortMode = count;
                    // A non-null getView() is taken as the sign that the panel's binding can be
                    // dereferenced; checkNotNull would throw otherwise.
                    if (info.getView() != null) {
                        ViewBinding binding = info.binding;
                        Intrinsics.checkNotNull(binding);
                        TabLayout.Tab tabAt = ((NoteAiPagerBinding) binding).tabLayout.getTabAt(1);
                        if (tabAt != null) {
                            tabAt.setText(info.getString(2131952242, Integer.valueOf(info.sortMode)));
                        }
                    }
                }
                return unit;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Kinds 11 and 18 open the info panel with arguments 0 and 1, then enter split
                // mode.
                fragment.splitController.showInfoPanel(0, 1);
                fragment.splitController.enterSplitMode(true);
                return unit;
            }
            case 12: {
                Result result = (Result) arg;
                result.getClass();
                if (result instanceof Success) {
                    // Kind 12 replaces the fragment's note detail with the freshly loaded one and
                    // redraws. A Failure is ignored, so the old detail stays.
                    NoteDetailInfo info = (NoteDetailInfo) ((Success) result).value;
                    Intrinsics.checkNotNullParameter(info, "it");
                    fragment.noteDetail = info;
                    fragment.refreshNoteUi();
                    NoteAiPagerFragment pager = fragment.splitController.findInfoPanel();
                    if (pager != null) {
                        pager.noteDetail = info;
                        // The open info panel gets the same detail and a question list rebuilt
                        // through toUniqueQuestionItems, then pushes the questions to its child.
                        pager.questionList = NoteAiPagerFragment.toUniqueQuestionItems(info.getQuestionItems());
                        pager.pushQuestionsToChild();
                    }
                }
                return unit;
            }
            case 13: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String idHolder = fragment.getNoteParams().noteId;
                // Kind 13 builds a theme dialog for the current note, and the dialog's choice goes
                // to kind 22. requireContext throws if the fragment is detached.
                ReaderThemeDialog readerThemeDialog = new ReaderThemeDialog(context, idHolder);
                readerThemeDialog.onSelect = new ReaderActionHandler(fragment, 22);
                readerThemeDialog.show();
                return unit;
            }
            case 14: {
                Result result = (Result) arg;
                result.getClass();
                if (result instanceof Success) {
                    Success success = (Success) result;
                    Intrinsics.checkNotNull(success);
                    // Kind 14 works like kind 1 but passes 0 as the second argument of
                    // showInfoPanel.
                    int pos = (Integer) success.value;
                    SplitPanelController splitPanelController = fragment.splitController;
                    splitPanelController.showInfoPanel(pos, 0);
                }
                if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    ToastUtils.showWarningToast(failure.message);
                    SplitPanelController splitPanelController = fragment.splitController;
                    splitPanelController.showInfoPanel(0, 0);
                }
                SplitPanelController splitPanelController = fragment.splitController;
                // The ratio is reset to 0.35 only when the panel is not already split, so an
                // existing split keeps its current ratio.
                if (splitPanelController.panelState != SplitPosition.SPLIT) {
                    splitPanelController.lastSplitRatio = 0.35f;
                }
                splitPanelController.enterSplitMode(true);
                return unit;
            }
            case 15: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.closeSelf();
                return unit;
            }
            case 16: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Kind 16 branches on the ordinal of the sprout state. Ordinal 0 switches to
                // DEEP_CHAT and loads questions. Ordinal 1 collapses the AI card and opens the
                // info panel on page 2. Any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = fragment.sproutState.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        fragment.collapseAiCard();
                        NoteAiPagerFragment pager = fragment.splitController.findInfoPanel();
                        if (pager != null) {
                            pager.onPageChanged(2);
                            SplitPanelController splitPanelController = fragment.splitController;
                            splitPanelController.enterSplitMode(true);
                        } else {
                            // With no panel, the note is looked up first and kind 1 opens the
                            // panel from the result; a null note id is sent as an empty string.
                            NoteDetailViewModel viewModel = fragment.getViewModel();
                            String noteId = fragment.getNoteParams().noteId;
                            LiveData findNote = viewModel.findNote(noteId != null ? noteId : "");
                            ReaderActionHandler handler = new ReaderActionHandler(fragment, 1);
                            LiveDataObserverAdapter listenerAdapter = new LiveDataObserverAdapter(5, handler);
                            findNote.observe(fragment, listenerAdapter);
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    fragment.sproutState = ReaderMode.DEEP_CHAT;
                    fragment.updateSproutText();
                    fragment.loadQuestionList();
                }
                return unit;
            }
            case 17:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // The tag lookup stops a second tap from stacking another skills dialog while one
                // is already showing.
                if (fragment.getChildFragmentManager().findFragmentByTag("reader_ai_skill_manage_dialog") == null) {
                    new AiSkillsDialogFragment().show(fragment.getChildFragmentManager(), "reader_ai_skill_manage_dialog");
                }
                return unit;
            case 18:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.splitController.showInfoPanel(0, 1);
                fragment.splitController.enterSplitMode(true);
                return unit;
            case 19: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ReaderFragment readerFragment = fragment;
                NoteDetailInfo noteDetailInfo = fragment.noteDetail;
                // Kinds 19 and 20 need a loaded note detail; checkNotNull throws
                // NullPointerException if none is set yet.
                Intrinsics.checkNotNull(noteDetailInfo);
                readerFragment.toggleFavorite(noteDetailInfo);
                return unit;
            }
            case 20: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ReaderFragment readerFragment = fragment;
                NoteDetailInfo noteDetail = fragment.noteDetail;
                Intrinsics.checkNotNull(noteDetail);
                readerFragment.toggleFavorite(noteDetail);
                return unit;
            }
            case 21:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.closeSelf();
                return unit;
            case 22: {
                Intrinsics.checkNotNullParameter((ReaderStyle) arg, "style");
                fragment.applyReaderStyle((ReaderStyle) arg);
                return unit;
            }
            case 23: {
                Result result = (Result) arg;
                result.getClass();
                if (result instanceof Success) {
                    ((Boolean) ((Success) result).value).booleanValue();
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((NoteDetailBinding) binding).archiveButton.setImageResource(2131231037);
                    String string = fragment.getString(2131952273);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showToastWithIcon(-1, string);
                    fragment.observeQuestion();
                    fragment.archiveEventEnabled = true;
                }
                // A failure shows the server message twice, as a warning and as an icon toast, and
                // leaves archiveEventEnabled unchanged.
                if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    ToastUtils.showWarningToast(failure.message);
                    ToastUtils.showToastWithIcon(-1, failure.message);
                }
                return unit;
            }
            case 24: {
                Result result = (Result) arg;
                result.getClass();
                if (result instanceof Success) {
                    ((Boolean) ((Success) result).value).booleanValue();
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((NoteDetailBinding) binding).archiveButton.setImageResource(2131231069);
                    String string = fragment.getString(2131951675);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ToastUtils.showToastWithIcon(-1, string);
                    fragment.observeQuestion();
                    fragment.archiveEventEnabled = true;
                }
                if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    ToastUtils.showWarningToast(failure.message);
                    ToastUtils.showToastWithIcon(-1, failure.message);
                }
                return unit;
            }
            case 25:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Kinds 25 and 27 both open the more menu.
                fragment.showMoreMenu();
                return unit;
            case 26: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView imageView = ((NoteDetailBinding) binding).answerMenuButton;
                // The answer menu is offered only once an answer is shown.
                if (fragment.aiCardState == AiCardState.ANSWERED && fragment.questionAnswerable) {
                    Context context = fragment.requireContext();
                    PopupMenu popupMenu = new PopupMenu(context, imageView);
                    Menu menu = popupMenu.getMenu();
                    // Item ids 1001 to 1003, in display order 0 to 2, identify the three choices
                    // for ReaderMenuClickListener.
                    menu.add(0, 1001, 0, fragment.getString(2131952216));
                    menu.add(0, 1002, 1, fragment.getString(2131952187));
                    menu.add(0, 1003, 2, fragment.getString(2131952189));
                    popupMenu.setOnMenuItemClickListener(new ReaderMenuClickListener(fragment));
                    popupMenu.show();
                }
                return unit;
            }
            case 27:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.showMoreMenu();
                return unit;
            case 28: {
                Intrinsics.checkNotNullParameter((ReaderStyle) arg, "style");
                fragment.applyReaderStyle((ReaderStyle) arg);
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.closeSelf();
                return unit;
            }
        }
    }
}
