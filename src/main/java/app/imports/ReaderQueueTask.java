/*
 * Runs one of four reader and import actions chosen by kind, storing its inputs in the untyped
 * owner, data and extra fields, which invoke casts according to the case. Kind 0 toasts an entry's
 * file-size limit. Kind 1 switches the audio voice and sends a rebuilt media queue to the media
 * session. Kind 2 sends an AI question from the reader, and kind 3 (the default) applies a
 * returned question list to the reader's AI card. The two typed constructors fix kinds 2 and 3;
 * the five-argument one accepts any kind, so its arguments must match the casts of that case.
 */
package app.imports;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.actions.AudioPlayerDialog;
import app.binding.NoteDetailBinding;
import app.coroutine.MediaBrowserManager;
import app.coroutine.MediaSessionCache;
import app.coroutine.PlayerViewModel;
import app.dispatch.SkillChatClient;
import app.ui.ToastUtils;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.model.imports.FileSizeLimitVO;
import com.norrenex.app.model.imports.ImportEntryVO;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import reader.AiCardState;
import reader.ReaderCallbackHandler;
import reader.ReaderFragment;
import reader.ReaderTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReaderQueueTask implements Function0 {
    /**
     * Decides how owner, data and extra are cast in invoke; a kind that does not match the stored
     * objects fails with ClassCastException.
     */
    public final int kind;
    /**
     * Its meaning depends on the case: the numeric size limit in kind 0, the current voice type in
     * kind 1, and the request sequence number in kinds 2 and 3.
     */
    public final int position;
    public final Object owner;
    public final Object data;
    public final Object extra;

    /**
     * Fixes kind 3, which is served by the default branch, with the question list as data and the
     * source string as extra.
     */
    public ReaderQueueTask(int n10, ReaderFragment readerFragment, List list, String string2) {
        this.kind = 3;
        this.position = n10;
        this.owner = readerFragment;
        this.data = list;
        this.extra = string2;
    }

    /**
     * Fixes kind 2, with the question as data and the source as extra.
     */
    public ReaderQueueTask(ReaderFragment readerFragment, String string2, String string3, int n10) {
        this.kind = 2;
        this.owner = readerFragment;
        this.data = string2;
        this.extra = string3;
        this.position = n10;
    }

    /**
     * The argument order differs from the field order: owner, data, position, extra and then kind.
     */
    public ReaderQueueTask(Object object, Object object2, int n10, Object object3, int n11) {
        this.kind = n11;
        this.position = n10;
        this.owner = object;
        this.data = object2;
        this.extra = object3;
    }

    @Override
    public final Object invoke() {
        int n10 = this.kind;
        // This index is used only by the queue rebuild loop in kind 1.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object object = this.extra;
        Object object2 = this.data;
        Object object3 = this.owner;
        int n11 = this.position;
        switch (n10) {
            case 0: {
                Fragment fragment = (Fragment) object3;
                Object[] formatArgs = new Object[3];
                ImportEntryVO importEntryVO = (ImportEntryVO) object2;
                FileSizeLimitVO fileSizeLimit = (FileSizeLimitVO) object;
                // The format arguments are, in order, the source's display name, the numeric limit
                // held in position, and the limit's unit from the VO.
                formatArgs[0] = importEntryVO.getImportSource().getDisplayName();
                formatArgs[1] = n11;
                formatArgs[2] = fileSizeLimit.getUnit();
                String string = fragment.getString(2131951957, formatArgs);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showPlainToast(string);
                return unit;
            }
            case 1: {
                AudioItem audioItem = (AudioItem) object2;
                AudioPlayerDialog audioPlayerDialog = (AudioPlayerDialog) object;
                // Here owner is the list of available audio items. With exactly one item there is
                // no other voice to switch to, so nothing is done.
                if (((List) object3).size() != 1) {
                    VoiceItem voice = audioItem.getVoice();
                    int voiceType;
                    if (voice != null) {
                        voiceType = voice.getVoiceType();
                    } else {
                        voiceType = -1;
                    }
                    // -1 stands for "no voice". Example: if the current type n11 is 2, tapping an
                    // item of type 3 switches voices, while tapping type 2 or a voiceless item
                    // does nothing.
                    if (voiceType != -1 && voiceType != n11) {
                        // Playback is paused and the new type is persisted before the queue is
                        // rebuilt. The dialog also keeps the view model's saved position.
                        audioPlayerDialog.getViewModel().pause2();
                        audioPlayerDialog.getViewModel().cache.putInt(voiceType, "key_audio_voice_type");
                        audioPlayerDialog.savedPosition = audioPlayerDialog.getViewModel().savedPosition;
                        PlayerViewModel playerViewModel = audioPlayerDialog.getViewModel();
                        MediaBrowserManager connection = playerViewModel.connection;
                        // This reads back the value stored just above. The -1 default only appears
                        // if that write did not take effect.
                        int selectedVoiceType = playerViewModel.cache.getPreferences().getInt("key_audio_voice_type", -1);
                        if (selectedVoiceType != -1) {
                            String mediaId = connection.getCurrentMediaId();
                            ArrayList queueItems = connection.getQueueItems();
                            MediaDescriptionCompat currentDescription = connection.getCurrentDescription();
                            // Without a non-empty queue, a current media id and a current
                            // description, the new voice stays persisted but the queue is left
                            // unchanged.
                            if (queueItems != null && !queueItems.isEmpty() && mediaId != null && mediaId.length() != 0 && currentDescription != null) {
                                // Rebuild the queue so every item points at the audio of the selected voice
                                ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(queueItems, 10));
                                int size = queueItems.size();
                                while (i < size) {
                                    Object item = queueItems.get(i);
                                    i++;
                                    MediaDescriptionCompat description = (MediaDescriptionCompat) item;
                                    String itemMediaId = description.getMediaId();
                                    // A missing media id becomes an empty string. That string is
                                    // used both for the cache lookup and as the rebuilt item's id.
                                    if (itemMediaId == null) {
                                        itemMediaId = "";
                                    }
                                    AudioInfo audioInfo = MediaSessionCache.getAudioInfo(itemMediaId);
                                    Iterable audioList;
                                    List playableItems;
                                    // Only audio entries with a non-blank URL are candidates. When
                                    // there is no cached info or no audio list, the candidate list
                                    // is empty.
                                    if (audioInfo != null && (audioList = audioInfo.getAudioList()) != null) {
                                        ArrayList withUrl = new ArrayList<>();
                                        playableItems = withUrl;
                                        for (Object candidate : audioList) {
                                            String url = ((AudioItem) candidate).getUrl();
                                            if (url != null && !StringsKt.isBlank(url)) {
                                                withUrl.add(candidate);
                                            }
                                        }
                                    } else {
                                        playableItems = EmptyList.INSTANCE;
                                    }
                                    Iterator iterator = playableItems.iterator();
                                    Object match;
                                    VoiceItem matchVoice;
                                    // This scans for the first candidate whose voice type equals
                                    // the selected type. match ends up null when the iterator runs
                                    // out.
                                    do {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        matchVoice = ((AudioItem) match).getVoice();
                                    } while (matchVoice == null || matchVoice.getVoiceType() != selectedVoiceType);
                                    AudioItem chosen = (AudioItem) match;
                                    // If no candidate has the selected voice, the first playable
                                    // entry is used. If there are none at all, chosen stays null.
                                    if (chosen == null) {
                                        chosen = (AudioItem) CollectionsKt.firstOrNull(playableItems);
                                    }
                                    CharSequence title = description.getTitle();
                                    CharSequence descriptionText = description.getDescription();
                                    CharSequence subtitle = description.getSubtitle();
                                    String audioUrl;
                                    Uri mediaUri;
                                    // A null chosen item or URL leaves the rebuilt item without a
                                    // media URI.
                                    if (chosen != null && (audioUrl = chosen.getUrl()) != null) {
                                        mediaUri = Uri.parse(audioUrl);
                                    } else {
                                        mediaUri = null;
                                    }
                                    Uri iconUri = description.getIconUri();
                                    // Title, subtitle, description, icon and media id are copied
                                    // from the old description, so only the media URI can differ.
                                    updatedItems.add(new MediaDescriptionCompat.Builder().setMediaId(itemMediaId).setTitle(title).setSubtitle(subtitle).setDescription(descriptionText).setIconUri(iconUri).setMediaUri(mediaUri).build());
                                }
                                // The bundle sends the full new queue along with the current media
                                // id, the saved playback position and the current time under the
                                // "action_update_items" custom action.
                                long savedPosition = playerViewModel.savedPosition;
                                ArrayList queue = new ArrayList<>();
                                queue.addAll(updatedItems);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("key_set_queue", queue);
                                bundle.putString("key_media_id", mediaId);
                                bundle.putLong("key_media_progress", savedPosition);
                                bundle.putLong("key_timestamp", System.currentTimeMillis());
                                android.support.v4.media.session.MediaControllerCompat.TransportControls transportControls = connection.getTransportControls();
                                // When the connection has no transport controls, the action is
                                // silently skipped. The persisted voice type still stays changed.
                                if (transportControls != null) {
                                    transportControls.sendCustomAction("action_update_items", bundle);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 2: {
                ReaderFragment readerFragment = (ReaderFragment) object3;
                String question = (String) object2;
                String source = (String) object;
                SkillChatClient requestHolder = readerFragment.requestHolder;
                String noteId = readerFragment.getNoteParams().noteId;
                // A null note id is sent as an empty string. Blank aiSource, selectedText and
                // selectedImageId are sent as null instead of blank strings.
                String noteIdOrEmpty = noteId == null ? "" : noteId;
                String aiSource = readerFragment.aiSource;
                String aiSourceOrNull = StringsKt.isBlank(aiSource) ? null : aiSource;
                String selectedText = readerFragment.selectedText;
                String selectedTextOrNull = StringsKt.isBlank(selectedText) ? null : selectedText;
                String selectedImageId = readerFragment.selectedImageId;
                // Each of the four callbacks is created with the request sequence number n11,
                // under the card tag "reader_sprout_card".
                requestHolder.sendMessage(noteIdOrEmpty, question, source, aiSourceOrNull, selectedTextOrNull, StringsKt.isBlank(selectedImageId) ? null : selectedImageId, "reader_sprout_card", new ReaderCallbackHandler(readerFragment, n11, 0),
                        new ReaderCallbackHandler(readerFragment, n11, 1), new ReaderTask(readerFragment, n11, 1), new ReaderCallbackHandler(readerFragment, n11, 2));
                return unit;
            }
            default: {
                ReaderFragment readerFragment = (ReaderFragment) object3;
                Iterable questions = (List) object2;
                String source = (String) object;
                // Only apply the answer of the latest request while the card is still shown
                if (n11 == readerFragment.requestSeq && readerFragment.aiCardState != AiCardState.COLLAPSED && readerFragment.isAdded()) {
                    // Each question is trimmed first and blanks are dropped next. Only after that
                    // are duplicates removed and the list cut to five. Example: ["  a ", "a", " ",
                    // "b"] becomes ["a", "a", "", "b"], then ["a", "a", "b"], and finally ["a",
                    // "b"].
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
                    for (String question : (Iterable<String>) questions) {
                        trimmed.add(StringsKt.trim(question).toString());
                    }
                    ArrayList nonBlank = new ArrayList<>();
                    int size = trimmed.size();
                    int index = 0;
                    while (index < size) {
                        Object question = trimmed.get(index);
                        index++;
                        if (!StringsKt.isBlank((String) question)) {
                            nonBlank.add(question);
                        }
                    }
                    readerFragment.questionList = kotlin.collections.CollectionsKt.take(CollectionsKt.distinct(nonBlank), 5);
                    // A blank source keeps the previously stored aiSource rather than clearing it.
                    if (!StringsKt.isBlank(source)) {
                        readerFragment.aiSource = source;
                    }
                    // The state is set before updateAiCardUi so that the refresh renders the
                    // question list.
                    readerFragment.aiCardState = AiCardState.QUESTION_LIST;
                    readerFragment.updateAiCardUi();
                    // checkNotNull throws if the view binding is gone; the isAdded check above is
                    // what guards against reaching this line after detach.
                    ViewBinding binding = readerFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((NoteDetailBinding) binding).scrollView.scrollTo(0, 0);
                }
                return unit;
            }
        }
    }
}
