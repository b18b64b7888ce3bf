/*
 * Carries out one reader setting or menu action, chosen by kind, when invoked as a Kotlin
 * Function0. Boolean settings are flipped in SettingsPrefs.prefs, after which the fragment is told
 * to apply them. The other kinds open pickers and dialogs, collect text for a widget task, or
 * start a background save. Many kinds come in pairs with the same effect: 0 and the default, 1 and
 * 9, 2 and 16, 3 and 17, 4 and 14, 5 and 15, 6 and 18, and 7 and 19.
 */
package reader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.ActionHandler;
import kotlin.collections.EmptyList;
import app.ui.container.ContainerPickerArgs;
import app.ui.container.ContainerPickerDialog;
import app.dialog.AuthDialog;
import app.util.ResponseUtils;
import selection.TextScope;
import app.settings.SettingsPrefs;
import app.adapter2.CacheDispatcher;
import app.notetag.TagPickerLauncher;
import app.widget.WidgetActionTask;
import app.viewmodel.NoteDetailViewModel;
import com.norrenex.app.home.data.NoteDetailInfo;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final ReaderFragment fragment;

    public SettingsAction(ReaderFragment readerFragment, int i) {
        this.kind = i;
        this.fragment = readerFragment;
    }

    public SettingsAction(ReaderFragment readerFragment, NoteDetailInfo noteDetailInfo, int i) {
        this.kind = i;
        this.fragment = readerFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ReaderFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The current value comes from SettingsPrefs.isVolumeControlPaging, and the
                // opposite is stored before the fragment is told.
                boolean enabled = !SettingsPrefs.isVolumeControlPaging();
                SettingsPrefs.prefs.putBoolean2("volumeControlPaging", enabled);
                fragment.sendVolumeKeyFlip();
                return unit;
            }
            case 1:
                fragment.showTextNoteEditor();
                return unit;
            case 2: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                // An unset key reads as false, so the first toggle stores true.
                prefs.putBoolean2("firstLineIndent", !prefs.getPrefs().getBoolean("firstLineIndent", false));
                fragment.applyFirstLineIndent();
                return unit;
            }
            case 3:
                fragment.showPageModeDialog();
                return unit;
            case 4:
                fragment.showFontPicker();
                return unit;
            case 5:
                fragment.showThemePicker();
                return unit;
            case 6: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                prefs.putBoolean2("onlyShowTranslation", !prefs.getPrefs().getBoolean("onlyShowTranslation", false));
                fragment.applyOnlyShowTranslation();
                return unit;
            }
            case 7: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                prefs.putBoolean2("readerDefaultOriginPage", !prefs.getPrefs().getBoolean("readerDefaultOriginPage", false));
                // The key is read back after the write to choose the page: true shows the origin
                // page, false the parsed one.
                fragment.showPage(prefs.getPrefs().getBoolean("readerDefaultOriginPage", false) ? PageSource.Origin : PageSource.Parsed);
                return unit;
            }
            case 8: {
                // Collects the selected text when there is a selection, else the full text, and
                // passes the list as WidgetActionTask code 18 only while the fragment is attached.
                List list = fragment.selectionHelper.collectText(fragment.hasSelection() ? TextScope.SELECTED : TextScope.FULL_TEXT, false);
                ResponseUtils.runIfAttached(fragment, new WidgetActionTask(fragment, 18, list));
                return unit;
            }
            case 9:
                fragment.showTextNoteEditor();
                return unit;
            case 10: {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                String noteId = fragment.getNoteParams().noteId;
                NoteDetailInfo note = fragment.noteDetail;
                List tagList;
                // A missing note or tag list starts the picker with no tags.
                if (note == null || (tagList = note.getTagList()) == null) {
                    tagList = EmptyList.INSTANCE;
                }
                // The picked tags are shown on the reader at once.
                TagPickerLauncher.show(childFragmentManager, noteId, tagList, false, tags -> {
                    fragment.renderTags((List) tags);
                    return Unit.INSTANCE;
                }, 24);
                return unit;
            }
            case 11:
                fragment.notifyKeyboardHeightChanged();
                return unit;
            case 12: {
                Lazy pickerLazy = ContainerPickerDialog.cache;
                FragmentActivity activity = fragment.getActivity();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // Starts NoteSaveTask in the background with the activity, the parent fragment
                // manager, fixed picker arguments and an ActionHandler of kind 8 bound to this
                // fragment.
                ResponseUtils.runInBackground(new app.reader.NoteSaveTask(activity, parentFragmentManager, new ContainerPickerArgs(false, null, null, 24), new ActionHandler(8, fragment), null));
                return unit;
            }
            case 13: {
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                Context context = fragment.requireContext();
                AuthDialog dialog = new AuthDialog(context);
                // The header, message and button text all come from resource ids.
                dialog.setHeaderRes(2131951780);
                dialog.setMessageRes(2131951781);
                // The button that reads 删除 runs ReaderActionHandler kind 0, which deletes the note
                // (setPositiveAction would have labelled it 取消).
                dialog.setPositiveButton(2131951775, new ReaderActionHandler(fragment, 0));
                dialog.show();
                return unit;
            }
            case 14:
                fragment.showFontPicker();
                return unit;
            case 15:
                fragment.showThemePicker();
                return unit;
            case 16: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                prefs.putBoolean2("firstLineIndent", !prefs.getPrefs().getBoolean("firstLineIndent", false));
                fragment.applyFirstLineIndent();
                return unit;
            }
            case 17:
                fragment.showPageModeDialog();
                return unit;
            case 18: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                prefs.putBoolean2("onlyShowTranslation", !prefs.getPrefs().getBoolean("onlyShowTranslation", false));
                fragment.applyOnlyShowTranslation();
                return unit;
            }
            case 19: {
                CacheDispatcher prefs = SettingsPrefs.prefs;
                prefs.putBoolean2("readerDefaultOriginPage", !prefs.getPrefs().getBoolean("readerDefaultOriginPage", false));
                // The same read-back as kind 7: true shows the origin page, false the parsed one.
                fragment.showPage(prefs.getPrefs().getBoolean("readerDefaultOriginPage", false) ? PageSource.Origin : PageSource.Parsed);
                return unit;
            }
            // Kind 20 and any other unlisted value toggle volume-key paging, as kind 0 does.
            default: {
                boolean enabled = !SettingsPrefs.isVolumeControlPaging();
                SettingsPrefs.prefs.putBoolean2("volumeControlPaging", enabled);
                fragment.sendVolumeKeyFlip();
                return unit;
            }
        }
    }
}
