/*
 * Picks the voice for reading text aloud and hands the choice back to the reader. invoke fetches
 * timestamp data for request from NoteService and reads the saved voice type from the nl_sp
 * preferences. It then narrows the server's voice list, first to the voice types the caller allows
 * and then to those that fit the content language. From these it builds a PlayTextSelectionResult,
 * either a fallback carrying the fragment's fallbackMessage or a chosen voice with its seconds.
 * That result is run through PlaySelectionAction on the fragment only if the fragment is still
 * attached.
 */
package reader;

import android.content.SharedPreferences;

import app.api.NoteService;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.net.ApiHolder;
import app.home.image.PrefsName;
import app.util.ResponseUtils;
import voice.VoiceLanguage;
import app.actions.VoiceTypeGroups;
import com.norrenex.app.home.bridge.jsapi.PlayTextJsData;
import com.norrenex.app.home.bridge.jsapi.PlayTextSelectionResult;
import com.norrenex.app.home.bridge.jsapi.PlayTextTimestampData;
import com.norrenex.app.home.bridge.jsapi.PlayTextTimestampRequest;
import com.norrenex.app.home.bridge.jsapi.PlayTextVoiceInfo;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PlayTextAction implements Function0  {
    public final PlayTextTimestampRequest request;
    public final ArrayList voiceTypes;

    public final PlayTextJsData data;
    public final ReaderFragment fragment;
    public final String sourceText;
    public final String sourceId;
    public final boolean translate;

    public PlayTextAction(PlayTextTimestampRequest request, ArrayList voiceTypes, PlayTextJsData data, ReaderFragment fragment, String sourceText, String sourceId, boolean translate) {
        this.request = request;
        this.voiceTypes = voiceTypes;
        this.data = data;
        this.fragment = fragment;
        this.sourceText = sourceText;
        this.sourceId = sourceId;
        this.translate = translate;
    }

    @Override
    public final Object invoke() {
        // A missing data payload is handled below as an empty voice list.
        PlayTextTimestampData timestampData = (PlayTextTimestampData) ResponseUtils.parseDataResponse(((NoteService) ApiHolder.api.create(NoteService.class)).getPlayTextTimestamp(this.request)).data;
        List defaultVoiceTypes = VoiceTypeGroups.normalVoiceTypes;
        PrefsName prefsProvider = new PrefsName("nl_sp", 0);
        // -1 stands for no saved voice type.
        int savedVoiceType = ((SharedPreferences) LazyKt.lazy(prefsProvider).getValue()).getInt("key_audio_voice_type", -1);
        ReaderFragment fragment = this.fragment;
        String fallbackMessage = fragment.fallbackMessage;
        ArrayList voiceTypes = this.voiceTypes;
        Set voiceTypeSet = CollectionsKt.toSet(voiceTypes);
        Integer firstVoiceType;
        int preferredVoiceType;
        // The saved type is kept when the caller allows it; otherwise the first allowed type is
        // used, or the saved type again if the allowed list is empty. For example, with allowed
        // [3, 5], saved 5 gives 5 and saved 7 gives 3.
        if (!voiceTypeSet.contains(savedVoiceType) && (firstVoiceType = (Integer) CollectionsKt.firstOrNull(voiceTypes)) != null) {
            preferredVoiceType = firstVoiceType;
        } else {
            preferredVoiceType = savedVoiceType;
        }
        PlayTextJsData data = this.data;
        // Without translation the language is English; with translation it is Chinese, whether or
        // not only the translation is shown.
        int ordinal = (!data.getTranslate() ? VoiceLanguage.English : data.getOnlyShowTranslation() ? VoiceLanguage.Chinese : VoiceLanguage.Chinese)
                .ordinal();
        List languageVoiceTypes;
        // The enum ordinal picks the voice list: 0 gives normalVoiceTypes, 1 gives
        // specialVoiceTypes, and anything else throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            languageVoiceTypes = VoiceTypeGroups.specialVoiceTypes;
        } else {
            languageVoiceTypes = VoiceTypeGroups.normalVoiceTypes;
        }
        Set languageVoiceTypeSet = CollectionsKt.toSet(languageVoiceTypes);
        PlayTextVoiceInfo info = null;
        List voiceInfoList;
        if (timestampData != null) {
            voiceInfoList = timestampData.getVoiceInfoList();
        } else {
            voiceInfoList = null;
        }
        if (voiceInfoList == null) {
            voiceInfoList = EmptyList.INSTANCE;
        }
        PlayTextSelectionResult result;
        if (voiceInfoList.isEmpty()) {
            // With no voices from the server, the fallback result keeps the preferred type, zero
            // seconds, the fragment's fallback message, and whether the saved type is allowed.
            result = new PlayTextSelectionResult(preferredVoiceType, 0.0, false, fallbackMessage, voiceTypeSet.contains(savedVoiceType));
        } else {
            // Voices the caller allows.
            ArrayList available = new ArrayList<>();
            Iterator iterator = voiceInfoList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (voiceTypeSet.contains(((PlayTextVoiceInfo) item).getVoiceType())) {
                    available.add(item);
                }
            }
            if (available.isEmpty()) {
                // The same fallback applies when the server offers none of the allowed voice
                // types.
                result = new PlayTextSelectionResult(preferredVoiceType, 0.0, false, fallbackMessage, voiceTypeSet.contains(savedVoiceType));
            } else {
                // Allowed voices that also fit the content language.
                ArrayList matching = new ArrayList<>();
                int size = available.size();
                int index = 0;
                while (index < size) {
                    Object item = available.get(index);
                    index++;
                    if (languageVoiceTypeSet.contains(((PlayTextVoiceInfo) item).getVoiceType())) {
                        matching.add(item);
                    }
                }
                // Prefer the saved voice, then the language's voices in order,
                // then any matching voice, then any allowed voice.
                found: {
                    notSaved: {
                        // The first pass only checks that the saved type is among the matching
                        // voices. The second pass returns the first matching entry with that type,
                        // so its NoSuchElementException cannot be reached once the first pass
                        // found one.
                        if (!matching.isEmpty()) {
                            int matchingSize = matching.size();
                            int i = 0;
                            Object item;
                            do {
                                if (i >= matchingSize) {
                                    break notSaved;
                                }
                                item = matching.get(i);
                                i++;
                            } while (((PlayTextVoiceInfo) item).getVoiceType() != savedVoiceType);
                            int matchingSize2 = matching.size();
                            int j = 0;
                            do {
                                if (j >= matchingSize2) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                Object candidate = matching.get(j);
                                j++;
                                info = (PlayTextVoiceInfo) candidate;
                            } while (info.getVoiceType() != savedVoiceType);
                            break found;
                        }
                    }
                    // Walks the language's list in order and takes the first type that has a
                    // matching voice. For example, with language list [3, 2], matching voices 2
                    // and 3 and saved type 9, type 3 is chosen. Every matching voice's type is in
                    // this list, so the loop finds one whenever matching is non-empty.
                    Iterator typeIterator = languageVoiceTypes.iterator();
                    while (typeIterator.hasNext()) {
                        int voiceType = ((Number) typeIterator.next()).intValue();
                        int matchingSize = matching.size();
                        int i = 0;
                        Object item;
                        do {
                            if (i >= matchingSize) {
                                item = null;
                                break;
                            }
                            item = matching.get(i);
                            i++;
                        } while (((PlayTextVoiceInfo) item).getVoiceType() != voiceType);
                        PlayTextVoiceInfo candidate = (PlayTextVoiceInfo) item;
                        if (candidate != null) {
                            info = candidate;
                            break;
                        }
                    }
                    // info is still null here only when matching is empty. firstOrNull then gives
                    // null and the first allowed voice is used, which exists because available is
                    // non-empty on this path.
                    if (info == null) {
                        info = (PlayTextVoiceInfo) CollectionsKt.firstOrNull(matching);
                        if (info == null) {
                            info = (PlayTextVoiceInfo) CollectionsKt.first(available);
                        }
                    }
                }
                // Negative seconds are clamped to 0, and the last flag tells whether the chosen
                // voice is the saved one.
                result = new PlayTextSelectionResult(info.getVoiceType(), Math.max(0.0, info.getSeconds()), true, null,
                        info.getVoiceType() == savedVoiceType);
            }
        }
        ResponseUtils.runIfAttached(fragment, new PlaySelectionAction(fragment, result, this.sourceText, this.sourceId, this.translate));
        return Unit.INSTANCE;
    }

}
