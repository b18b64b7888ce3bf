/*
 * Runs one reader action as a Function0 that returns Unit. The constructor stores the action name,
 * the owning ReaderFragment, a data JSON string, an extra JSON string and a mode. invoke branches
 * first on the mode, where 0 picks one action group and any other value picks the other, and then
 * on the action name. Each handler parses the data string and calls back into the fragment to open
 * a note editor, change the bottom or action-bar state, share text or start the audio player. An
 * action name that neither group lists does nothing. Any throwable that escapes a handler is
 * rethrown unchanged through sneakyThrow.
 */
package reader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.adapter2.CacheDispatcher;
import app.binding.NoteDetailBinding;
import app.callbacks.DimenUtils;
import app.coroutine.MediaSessionCache;
import app.note.edit.TextNoteFragment;
import app.note.edit.TextNoteParamsFactory;
import app.note.split.SplitPosition;
import app.transition.MultiPurposeHandler;
import app.ui.ToastUtils;
import app.util.Navigator;

import com.norrenex.app.R;
import com.norrenex.app.home.bridge.jsapi.JsNoteParams;
import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ReaderActionTask implements kotlin.jvm.functions.Function0 {
    /**
     * Group selector: 0 handles the proofread, note, selection and playText-with-true actions; any
     * other value handles the action-bar, share, audio and playText-with-false actions.
     */
    public final int mode;
    public final String action;
    public final ReaderFragment fragment;
    /**
     * Raw JSON from the caller; most handlers parse it, and for playFullAudio an empty string
     * switches to the fragment's own audio data.
     */
    public final String data;
    /**
     * Only the playText handlers read this value.
     */
    public final String extra;

    public ReaderActionTask(
            String actionName,
            ReaderFragment readerFragment,
            String dataJson,
            String extraJson,
            int switchSelector) {
        this.mode = switchSelector;
        this.action = actionName;
        this.fragment = readerFragment;
        this.data = dataJson;
        this.extra = extraJson;
    }

    @Override
    public final Object invoke() {
        try {
            // Never reassigned, so imageShare passes a null title whenever the fragment has no
            // note detail.
            String fallbackTitle = null;

            int selector = this.mode;
            String extraJson = this.extra;
            String dataJson = this.data;
            ReaderFragment readerFragment = this.fragment;
            String actionName = this.action;
            // Key of the nested object that several actions read from the data JSON.
            String dataKey = "data";
            // The selector picks which group of reader actions this task handles.
            switch (selector) {
                case 0:
                    switch (actionName) {
                        case "reader.playText":
                            // Mode 0 passes true as the last argument; the default group passes
                            // false for the same action.
                            readerFragment.playTextAt(dataJson, extraJson, actionName, true);
                            break;
                        case "reader.proofreadNote":
                            readerFragment.getClass();

                            // new JSONObject and getString throw JSONException on malformed input
                            // or a missing id or name; the outer catch rethrows it out of invoke.
                            JSONObject proofreadJson = new JSONObject(dataJson);
                            String proofreadId = proofreadJson.getString("id");
                            String proofreadName = proofreadJson.getString("name");
                            // optJSONObject yields null when "data" is absent, which leaves
                            // markdown null and leads to the toast branch.
                            JSONObject proofreadData = proofreadJson.optJSONObject(dataKey);
                            String markdown =
                                    proofreadData != null
                                            ? proofreadData.optString("markdown")
                                            : null;
                            // Whitespace-only markdown counts as missing, so the editor opens only
                            // when there is real text.
                            if (markdown != null && !kotlin.text.StringsKt.isBlank(markdown)) {
                                HashMap pendingStates = TextNoteFragment.pendingStates;
                                TextNoteParams.Companion.getClass();
                                // The current note's ID becomes the link target, and the null
                                // check throws before any dialog is built if it is absent.
                                String linkNoteId = readerFragment.getNoteParams().noteId;
                                Intrinsics.checkNotNullParameter(linkNoteId, "linkNoteId");
                                // The constructor is positional: the current note ID fills two
                                // slots, and the proofread id, name and markdown fill the three
                                // value slots just before the trailing int and null.
                                TextNoteParams params =
                                        new TextNoteParams(
                                                null,
                                                null,
                                                linkNoteId,
                                                null,
                                                linkNoteId,
                                                false,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                false,
                                                false,
                                                true,
                                                proofreadId,
                                                proofreadName,
                                                markdown,
                                                4064,
                                                null);
                                // params must be assigned before show is called, so the dialog has
                                // them when its transaction runs.
                                TextNoteFragment textNoteFragment = new TextNoteFragment();
                                textNoteFragment.params = params;
                                // Shown in the fragment's child manager, tagged with
                                // ReaderFragment's simple class name.
                                textNoteFragment.show(
                                        readerFragment.getChildFragmentManager(),
                                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReaderFragment.class).getSimpleName());
                            } else {
                                // Shown when the data carries no usable markdown; no dialog opens.
                                ToastUtils.showPlainToast("没有引用文本");
                            }
                            break;
                        case "reader.takeNote":
                            readerFragment.getClass();

                            // Same parsing as proofreadNote, but reads quoteString and builds the
                            // params through the annotation factory.
                            JSONObject takeNoteJson = new JSONObject(dataJson);
                            String takeNoteId = takeNoteJson.getString("id");
                            String takeNoteName = takeNoteJson.getString("name");
                            JSONObject takeNoteData = takeNoteJson.optJSONObject(dataKey);
                            String quoteString =
                                    takeNoteData != null
                                            ? takeNoteData.optString("quoteString")
                                            : null;
                            // Blank or absent quote text gets the toast instead of an editor.
                            if (quoteString != null && !kotlin.text.StringsKt.isBlank(quoteString)) {
                                HashMap pendingStates2 = TextNoteFragment.pendingStates;
                                TextNoteParams.Companion.getClass();
                                // Unlike proofreadNote, this ID is not null-checked before being
                                // passed on.
                                String annotatedNoteId = readerFragment.getNoteParams().noteId;
                                TextNoteParams params2 =
                                        TextNoteParamsFactory.createForAnnotation(annotatedNoteId, quoteString, takeNoteId, takeNoteName);
                                // params must be assigned before show, as in proofreadNote.
                                TextNoteFragment textNoteFragment2 = new TextNoteFragment();
                                textNoteFragment2.params = params2;
                                textNoteFragment2.show(
                                        readerFragment.getChildFragmentManager(),
                                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReaderFragment.class).getSimpleName());
                            } else {
                                ToastUtils.showPlainToast("没有引用文本");
                            }
                            break;
                        case "reader.showSelectionAiSkill":
                            // The raw data string is passed on unparsed.
                            readerFragment.handleSelectionMessage(dataJson);
                            break;
                        case "reader.reachBottom":

                            // Ownership comes from noteDetail when loaded, otherwise from the note
                            // params the fragment was opened with.
                            NoteDetailInfo reachDetail = readerFragment.noteDetail;
                            // Leaves the state unchanged for a note that is not the user's own,
                            // when content is not in Parsed mode, or while the AI skill bar is
                            // expanded.
                            if ((reachDetail != null
                                                    ? !reachDetail.getOneself()
                                                    : !readerFragment.getNoteParams().oneself)
                                            || readerFragment.contentMode != PageSource.Parsed
                                            || readerFragment.aiSkillBarExpanded) {
                                break;
                            }
                            // Flag is set before refreshBottomState so the refresh sees the new
                            // value.
                            readerFragment.oneselfArchiveAfterReachBottom = true;
                            readerFragment.refreshBottomState();
                            break;
                        case "reader.leaveBottom":

                            NoteDetailInfo leaveDetail = readerFragment.noteDetail;
                            // Only the ownership test applies here, so leaving the bottom clears
                            // the flag for an own note whatever the content mode or skill-bar
                            // state.
                            if (leaveDetail != null ? !leaveDetail.getOneself() : !readerFragment.getNoteParams().oneself) {
                                break;
                            }
                            readerFragment.oneselfArchiveAfterReachBottom = false;
                            readerFragment.refreshBottomState();
                            break;
                    }
                    // Without this break, mode 0 would fall into the default group and might run a
                    // second handler for the same action.
                    break;

                default:


                    // Overlaps mode 0 only on reachBottom, leaveBottom and playText; the other
                    // actions exist in just one group.
                    switch (actionName) {
                        case "reader.hideActionBar":
                            // Hides the action bar directly without checking its current alpha,
                            // unlike switchActionBar.
                            readerFragment.hideActionBar();
                            break;

                        case "reader.imageShare":

                            // Uses getJSONObject, so a missing "data" object or quoteString throws
                            // JSONException instead of showing a toast.
                            JSONObject shareJson = new JSONObject(dataJson).getJSONObject(dataKey);
                            String quoteText = shareJson.getString("quoteString");
                            // Logs the shared text through the fragment before opening the share
                            // flow.
                            DimenUtils.logDebug(readerFragment, "share text :" + quoteText);
                            Context shareContext = readerFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(shareContext, "requireContext(...)");
                            Intrinsics.checkNotNull(quoteText);
                            NoteDetailInfo shareDetail = readerFragment.noteDetail;
                            // The note title is attached when noteDetail is loaded, otherwise
                            // null.
                            Navigator.openShareDefault(shareContext, quoteText, shareDetail != null ? shareDetail.getTitle() : fallbackTitle);
                            break;

                        case "reader.reachBottom":

                            NoteDetailInfo reachDetail = readerFragment.noteDetail;
                            if ((reachDetail != null
                                                    ? !reachDetail.getOneself()
                                                    : !readerFragment.getNoteParams().oneself)
                                            || readerFragment.contentMode != PageSource.Parsed
                                            || readerFragment.aiSkillBarExpanded) {
                                break;
                            }
                            readerFragment.oneselfArchiveAfterReachBottom = true;
                            readerFragment.refreshBottomState();
                            break;

                        case "reader.leaveBottom":

                            NoteDetailInfo leaveDetail = readerFragment.noteDetail;
                            if (leaveDetail != null ? !leaveDetail.getOneself() : !readerFragment.getNoteParams().oneself) {
                                break;
                            }
                            readerFragment.oneselfArchiveAfterReachBottom = false;
                            readerFragment.refreshBottomState();
                            break;

                        case "reader.showActionBar":
                            // Showing the action bar is done by expanding the AI skill bar.
                            readerFragment.expandAiSkill();
                            break;
                        case "reader.switchActionBar":
                            // An embedded split hides all panels; when the split state is SPLIT
                            // nothing happens; otherwise the bar is toggled.
                            if (readerFragment.isSplitEmbedded()) {
                                readerFragment.hideAllPanels();
                            } else if (readerFragment.getSplitState() != SplitPosition.SPLIT) {
                                // The view binding must still exist, or checkNotNull throws; the
                                // alpha is logged before it is compared.
                                androidx.viewbinding.ViewBinding logBinding = readerFragment.binding;
                                Intrinsics.checkNotNull(logBinding);
                                StringBuilder logMessage = new StringBuilder("swithc action bar  ");
                                logMessage.append(((NoteDetailBinding) logBinding).actionBar.getAlpha());
                                DimenUtils.logDebug(readerFragment, logMessage.toString());

                                androidx.viewbinding.ViewBinding alphaBinding = readerFragment.binding;
                                Intrinsics.checkNotNull(alphaBinding);
                                // Only an alpha of exactly 1.0 counts as shown, so a bar mid-fade,
                                // e.g. at 0.5, is expanded rather than hidden.
                                if (((NoteDetailBinding) alphaBinding).actionBar.getAlpha() == 1.0f) {
                                    readerFragment.hideActionBar();
                                } else {
                                    readerFragment.expandAiSkill();
                                }
                            }
                            break;
                        case "reader.playFullAudio":
                            // Without an activity the player cannot be launched, so the action is
                            // ignored.
                            if (readerFragment.getActivity() == null) {
                                break;
                            }
                            // With empty data the fragment's loaded note supplies the audio; a
                            // null noteDetail or one without audio ends at the toast below.
                            if (dataJson.length() == 0) {
                                // reader.playFullAudio 不传参数，走原生流程
                                NoteDetailInfo currentDetail = readerFragment.noteDetail;
                                // The audio info is cached under the note ID before the player
                                // starts, and the player is then given that same ID.
                                if (currentDetail != null && currentDetail.containsAudio()) {
                                    CacheDispatcher dispatcher = MediaSessionCache.audioListStore;
                                    MediaSessionCache.saveAudioInfo(
                                                readerFragment.getNoteParams().noteId,
                                                currentDetail != null
                                                        ? currentDetail.getAudioInfo()
                                                        : null,
                                                true);
                                    int playerDefault = AudioPlayerActivity.DEFAULT_STATE;
                                    FragmentActivity activity = readerFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                    MultiPurposeHandler.startAudioPlayerDefault(activity, readerFragment.getNoteParams().noteId, null, null, 28);
                                    break;
                                }
                                // Reached when the note has no audio; the toast carries no icon
                                // resource.
                                String noAudioText = readerFragment.getString(R.string.audio_player_no_audio);
                                Intrinsics.checkNotNullExpressionValue(noAudioText, "getString(...)");
                                ToastUtils.showToastWithIcon(-1, noAudioText);
                                break;
                            }
                            // reader.playFullAudio 传入音频参数，优先使用新数据
                            try {
                                // The inner try turns any failure in this branch, Gson parse
                                // errors included, into a log line and a toast, so it never
                                // reaches the outer rethrow.
                                JsNoteParams jsParams =
                                        (JsNoteParams) new com.google.gson.Gson().fromJson(dataJson, JsNoteParams.class);
                                // Gson can yield null instead of an object; that is treated as
                                // having no audio.
                                if (jsParams == null) {
                                    String noAudioText = readerFragment.getString(R.string.audio_player_no_audio);
                                    Intrinsics.checkNotNullExpressionValue(noAudioText, "getString(...)");
                                    ToastUtils.showToastWithIcon(-1, noAudioText);
                                    break;
                                }
                                AudioInfo audioInfo = jsParams.getData();
                                String audioId = audioInfo != null ? audioInfo.getId() : null;
                                // A null or empty audio ID means there is nothing to play, so the
                                // else branch shows the toast.
                                if (audioId != null && audioId.length() != 0) {
                                    // 优先取 audioList 里第一个有 url 的条目
                                    AudioInfo audioInfo2 = jsParams.getData();
                                    // A missing audio list leaves firstValid null, which sends
                                    // playback down the plain-audio path.
                                    List<AudioItem> audioList = audioInfo2 != null ? audioInfo2.getAudioList() : null;
                                    AudioItem firstValid = null;
                                    if (audioList != null) {

                                        // Keeps only entries whose URL is non-blank; the first
                                        // survivor decides the voice type, and a list with none
                                        // leaves firstValid null.
                                        List<AudioItem> filtered = new ArrayList<>();
                                        for (Object element : audioList) {
                                            AudioItem item = (AudioItem) element;
                                            String url = item.getUrl();
                                            if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
                                                filtered.add(item);
                                            }
                                        }
                                        firstValid = (AudioItem) kotlin.collections.CollectionsKt.firstOrNull(filtered);
                                    }

                                    AudioItem selectedItem = firstValid;
                                    String playId;
                                    VoiceItem voice = selectedItem != null ? selectedItem.getVoice() : null;
                                    Integer voiceType =
                                            voice != null
                                                    ? voice.getVoiceType()
                                                    : null;
                                    // Voice type 0 selects the podcast branch; a null voice or any
                                    // other type uses the plain ID. E.g. ID "a1" with type 0 gives
                                    // "Podcast-a1", and with type 2 gives "a1".
                                    int podcastVoiceType = 0;
                                    if (voiceType == null || voiceType.intValue() != podcastVoiceType) {
                                        // 普通音频：以 audioId 作为 playId
                                        AudioInfo audioInfo3 = jsParams.getData();
                                        String id2 = audioInfo3 != null ? audioInfo3.getId() : null;
                                        // An absent ID falls back to "", but the check above has
                                        // already required a non-empty one.
                                        playId = id2 != null ? id2 : "";
                                        CacheDispatcher dispatcher2 = MediaSessionCache.audioListStore;
                                        MediaSessionCache.saveAudioInfo(
                                                    playId, jsParams.getData(), true);
                                    } else {
                                        // 播客：加 "Podcast-" 前缀
                                        AudioInfo audioInfo4 = jsParams.getData();
                                        String id3 = audioInfo4 != null ? audioInfo4.getId() : null;
                                        // The prefix keeps the podcast cache entry and player ID
                                        // apart from the plain entry for the same audio ID.
                                        playId = "Podcast-" + (id3 != null ? id3 : "");
                                        CacheDispatcher dispatcher3 = MediaSessionCache.audioListStore;
                                        MediaSessionCache.saveAudioInfo(
                                                    playId, jsParams.getData(), true);
                                    }
                                    // The cache is written before the player starts, under the
                                    // same playId the player is given.
                                    int playerDefault2 = AudioPlayerActivity.DEFAULT_STATE;
                                    FragmentActivity activity2 = readerFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                                    MultiPurposeHandler.startAudioPlayerDefault(activity2, playId, null, null, 28);
                                } else {
                                    // Same no-audio toast as in the empty-data path.
                                    String noAudioText = readerFragment.getString(R.string.audio_player_no_audio);
                                    Intrinsics.checkNotNullExpressionValue(noAudioText, "getString(...)");
                                    ToastUtils.showToastWithIcon(-1, noAudioText);
                                }
                            } catch (Throwable e) {
                                // The failure result is built and discarded; only the log and the
                                // toast below take effect.
                                kotlin.ResultKt.createFailure(e);
                                DimenUtils.logDebug(readerFragment, "playFullAudio failed: " + e);
                                // The toast loads the same no-audio string by resource ID, since
                                // the error may have come from any earlier step.
                                ToastUtils.showResourceToast(R.string.audio_player_no_audio, -1);
                            }
                            // Ends the case for all of its paths, including the caught failure.
                            break;
                        case "reader.playText":
                            readerFragment.playTextAt(dataJson, extraJson, actionName, false);
                            break;
                    }
                    break;
            }
            // Every handled or unmatched action ends here with Unit.
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from org.json) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the original throwable leaves unwrapped; T is inferred as
        // RuntimeException at the call site, which is why invoke need not declare checked
        // exceptions.
        throw (T) thrown;
    }

}
