package app.adapter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.base.AppContext;
import app.callbacks.DimenUtils;
import androidx.camera.core.ImageProxy;

import app.cover.FontCallback;

import kotlin.jvm.internal.Intrinsics;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.font.FontManager;

import app.coroutine.PlayerHelper;

import com.google.common.util.concurrent.FutureCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.home.image.PrefsName;

/**
 * The meaning of target depends on kind: each method casts target to the type that its kind
 * stores. Calling a method meant for another kind fails with a ClassCastException. Kind 1 holds a
 * GuardedResource, 11 a PlayerHelper, 16 an NlFont and 27 a lazily loaded SharedPreferences. The
 * kinds that copy library internals stand apart in CacheDispatcherLibraryKinds.
 */
public final class CacheDispatcher implements FutureCallback, Callback {
    public int kind;
    public final Object target;

    /**
     * Kind 27 gets the lazily loaded "nl_sp" preferences. The other kinds that this constructor
     * builds (7, 24, 26) copy library internals that nothing creates: see CacheDispatcherLibraryKinds.
     */
    public CacheDispatcher(int i2) {
        this.kind = i2;
        switch (i2) {
            case 27:
                this.target = LazyKt.lazy(new PrefsName("nl_sp", 0));
                return;
            default:
                this.target = null;
                return;
        }
    }

    /**
     * The object is stored as given. It must be of the type that this kind's methods cast target
     * to.
     */
    public CacheDispatcher(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * This is the same as kind 27 from the int constructor, but with a caller-chosen preferences
     * name. The preferences are only loaded on the first getPrefs call.
     */
    public CacheDispatcher(String prefsName) {
        this.kind = 27;
        this.target = LazyKt.lazy(new PrefsName(prefsName, 0));
    }

    public void onError(Throwable th) {
        // Kind 11 is the player's info listener (PlayerHelper): a player error releases the player,
        // on the main thread, as the helper's other player calls run.
        if (this.kind == 11) {
            Log.e("PlayerHelper", "player error", th);
            PlayerHelper helper = (PlayerHelper) this.target;
            new Handler(Looper.getMainLooper()).post(helper::release);
            return;
        }
        // Kind 20 is the voice note player's error listener (VoiceRecordFragment): the holder's
        // paused callback gets the error.
        if (this.kind == 20) {
            ((kotlin.jvm.functions.Function1) ((app.tasks.PagerHolder) this.target).paused).invoke(th instanceof Exception ? (Exception) th : new Exception(th));
            return;
        }
        ((ImageProxy) this.target).close();
    }

    /**
     * The future failed (Guava's FutureCallback): the same as onError.
     */
    @Override
    public void onFailure(Throwable th) {
        onError(th);
    }

    /**
     * Resets the font to not downloaded with progress 0 so a later download can start over. It
     * also clears the global loading flag before telling the listener.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        NlFont nlFont = (NlFont) this.target;
        nlFont.setProgress(0);
        nlFont.setDownloadState(DownloadState.NotDownload);
        FontManager.loading = false;
        BottomSheetDialog listener = FontManager.selectionListener;
        if (listener != null) {
            ((FontCallback) listener).onFontError(iOException, nlFont);
        }
    }

    /**
     * apply() commits asynchronously, so a read right after this may still see the cleared map
     * only in memory.
     */
    public void clearPrefs() {
        getPrefs().edit().clear().apply();
    }

    public SharedPreferences getPrefs() {
        return (SharedPreferences) ((Lazy) this.target).getValue();
    }

    /**
     * The default is returned both when the key is missing and when the stored value is null. The
     * key must not be null.
     */
    public String getString2(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        String string = getPrefs().getString(str, str2);
        return string == null ? str2 : string;
    }

    /**
     * The value comes before the key, unlike the other setters.
     */
    public void putInt2(int i2, String str) {
        getPrefs().edit().putInt(str, i2).apply();
    }

    /**
     * Both key and value must be non-null; a null value is never stored.
     */
    public void putString2(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        getPrefs().edit().putString(str, str2).apply();
    }

    public void putBoolean2(String str, boolean z) {
        getPrefs().edit().putBoolean(str, z).apply();
    }

    /**
     * The names that the callers use beside getPrefs, getString2, putString2, putInt2 and putBoolean2.
     */
    public SharedPreferences getPreferences() {
        return getPrefs();
    }

    public String getString(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public void putString(String key, String value) {
        putString2(key, value);
    }

    /**
     * The value comes before the key, as in putInt2.
     */
    public void putInt(int value, String key) {
        putInt2(value, key);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing to do once the future completes.
    }

    /**
     * Streams the body into the font file and reports progress for each chunk of up to 2048 bytes.
     * Any failure, including a null body or a failed output stream, resets the font and is
     * reported via onFontError.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NlFont nlFont = (NlFont) this.target;
        ResponseBody body = response.body();
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            Intrinsics.checkNotNull(body);
            inputStream = body.byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            long contentLength = body.contentLength();
            outputStream = AppContext.getAppContext().getContentResolver().openOutputStream(Uri.fromFile(nlFont.getFile()));
            Intrinsics.checkNotNull(outputStream);
            long downloaded = 0L;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                downloaded += (long) read;
                // Progress is a rounded percentage. For example, 512 bytes read of 2048 gives 25.
                int progress = contentLength > 0 ? DimenUtils.roundToInt(downloaded * 1.0F / contentLength * 100) : 0;
                nlFont.setProgress(progress);
                nlFont.setDownloadState(DownloadState.Downloading);
                BottomSheetDialog listener = FontManager.selectionListener;
                if (listener != null) {
                    ((FontCallback) listener).onFontProgress(progress, nlFont);
                }
            }
            // Progress returns to 0 once the state is Downloaded.
            outputStream.flush();
            nlFont.setProgress(0);
            nlFont.setDownloadState(DownloadState.Downloaded);
            BottomSheetDialog listener = FontManager.selectionListener;
            if (listener != null) {
                ((FontCallback) listener).onFontSuccess(nlFont);
            }
        } catch (Exception e) {
            // The exception is not rethrown; the listener gets it instead.
            e.printStackTrace();
            nlFont.setProgress(0);
            nlFont.setDownloadState(DownloadState.NotDownload);
            BottomSheetDialog listener = FontManager.selectionListener;
            if (listener != null) {
                ((FontCallback) listener).onFontError(e, nlFont);
            }
        } finally {
            // The loading flag is always cleared. Exceptions from closing the streams still
            // propagate as IOException.
            FontManager.loading = false;
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
