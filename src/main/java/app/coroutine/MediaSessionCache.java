/*
 * Keeps a small map of audio info by id, stored as a single JSON string under key_audio_list in a
 * named CacheDispatcher store. Reads decode the whole map and return JSON deep copies. Writes
 * reload the map, put one entry and rewrite the whole string. A save can also fetch the cover
 * image, with AudioInfoAction kind 0 as the request's listener, to store a colour back on the same
 * entry.
 */
package app.coroutine;

import android.content.Context;
import android.util.Log;

import coil3.ImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import app.base.AppContext;
import com.google.gson.reflect.TypeToken;
import com.norrenex.app.base.medai.MediaSessionCache$getAudioInfoMap$1$type$1;
import com.norrenex.app.home.data.AudioInfo;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.Result;
import kotlin.ResultKt;
import app.adapter2.CacheDispatcher;
import app.adapter2.DelegatingCallback;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MediaSessionCache {
    public static final CacheDispatcher audioListStore = new CacheDispatcher("media_audio_list");
    public static final String TAG = "MediaSessionCache";

    /** A deep copy made through JSON, so stored infos never share lists with callers; null stays null. */
    public static AudioInfo copyOf(AudioInfo audioInfo) {
        if (audioInfo == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(audioInfo), AudioInfo.class);
    }

    public static AudioInfo getAudioInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        // An empty id returns null without reading the store.
        if (str.length() == 0) {
            return null;
        }
        return copyOf((AudioInfo) loadAudioInfoMap().get(str));
    }

    public static LinkedHashMap loadAudioInfoMap() {
        CacheDispatcher cacheDispatcher = audioListStore;
        String string = cacheDispatcher.getString2("key_audio_list", "");
        // A missing or empty value gives an empty map without parsing.
        if (string.length() == 0) {
            return new LinkedHashMap();
        }
        Log.d(TAG, "getAudioInfoMap: \n".concat(string));
        Object result;
        try {
            // Values are cast to AudioInfo below, so the generic type from this token must
            // describe them as AudioInfo.
            Type type = new MediaSessionCache$getAudioInfoMap$1$type$1().getType();
            Map decoded = (LinkedHashMap) new Gson().fromJson(string, TypeToken.get(type));
            // JSON that is the literal null decodes to null and yields an empty map rather than a
            // failure.
            if (decoded != null) {
                LinkedHashMap copies = new LinkedHashMap();
                result = copies;
                Iterator iterator = decoded.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    AudioInfo audioInfo = copyOf((AudioInfo) entry.getValue());
                    // copyOf returns null only for a null value, so this fallback keeps a null
                    // entry as null.
                    if (audioInfo == null) {
                        audioInfo = (AudioInfo) entry.getValue();
                    }
                    copies.put(key, audioInfo);
                }
            } else {
                result = new LinkedHashMap();
            }
        } catch (Throwable th) {
            // Any decode or cast failure is captured as a Result failure instead of being thrown
            // to the caller.
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            // Unreadable JSON is wiped, so later reads start from an empty map instead of failing
            // again.
            cacheDispatcher.putString2("key_audio_list", "");
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (result instanceof Result.Failure) {
            return linkedHashMap;
        }
        return (LinkedHashMap) result;
    }

    public static void saveAudioInfo(String str, AudioInfo audioInfo, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        AudioInfo copyOf = copyOf(audioInfo);
        // An empty id or a null info makes the whole save a no-op, including the colour fetch.
        if (!(str.length() == 0) && copyOf != null) {
            CacheDispatcher cacheDispatcher = audioListStore;
            LinkedHashMap loadAudioInfoMap = loadAudioInfoMap();
            // The cap works by a full reset. A map with 9 entries grows to 10 on a new id. Saving
            // into a map that already holds 10 leaves only the saved entry, even when its id was
            // already present.
            if (loadAudioInfoMap.size() >= 10) {
                loadAudioInfoMap.clear();
            }
            loadAudioInfoMap.put(str, copyOf);
            String json = new Gson().toJson(loadAudioInfoMap);
            Intrinsics.checkNotNull(json);
            cacheDispatcher.putString2("key_audio_list", json);
            Log.d(TAG, "saveAudioInfo: \n".concat(json));
            // The cover is fetched only when z is true; a null cover URL is sent as an empty
            // string rather than skipped.
            if (z) {
                Context applicationContext = AppContext.getAppContext();
                String coverImg = copyOf.getCoverImg();
                if (coverImg == null) {
                    coverImg = "";
                }
                String str2 = coverImg;
                AudioInfoAction audioInfoAction = new AudioInfoAction(str, 0);
                ImageLoader imageFetcher = new ImageLoader.Builder(applicationContext).build();
                ImageRequest.Builder builder = new ImageRequest.Builder(applicationContext);
                builder.data(str2);
                // The colour is read from the bitmap's pixels, so it must not be a hardware one.
                ImageRequests_androidKt.allowHardware(builder, false);
                builder.listener(new DelegatingCallback(24, audioInfoAction));
                // enqueue returns at once. The listener later reloads the map before saving, so
                // saves made in between are kept; if the cap dropped this id meanwhile,
                // getAudioInfo returns null and the colour is not stored.
                imageFetcher.enqueue(builder.build());
            }
        }
    }
}
