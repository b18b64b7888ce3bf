/*
 * Turns playback broadcasts into JSON messages for the reader's web view, sent to
 * window.jsbridge.callbackHandler through evaluateJavascript. Kind 0 reports play status; any
 * other kind reports progress, but only for the note the host shows. Each message is an object
 * holding a name and a data object. Nothing is sent while the host has no web fragment.
 */
package reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callbacks.AppUtils;
import app.ui.ReaderWebFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PlaybackBroadcastReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction: 0 selects play-status handling, and any other value selects progress
     * handling.
     */
    public final int kind;
    public final ReaderFragment host;

    public PlaybackBroadcastReceiver(ReaderFragment readerFragment, int kind) {
        this.kind = kind;
        this.host = readerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            switch (this.kind) {
                case 0: {
                    String stringExtra = intent != null ? intent.getStringExtra("key_id") : null;
                    // A null intent leaves playing null, and a missing extra reads as false;
                    // either way the status becomes "paused". A missing id becomes an empty
                    // string.
                    Boolean playing = intent != null ? Boolean.valueOf(intent.getBooleanExtra("key_playing", false)) : null;
                    String id = stringExtra == null ? "" : stringExtra;
                    boolean isPlaying = Intrinsics.areEqual(playing, Boolean.TRUE);
                    JSONObject message = new JSONObject();
                    message.put("name", "reader.updatePlayStatus");
                    JSONObject data = new JSONObject();
                    data.put("id", id);
                    data.put("status", isPlaying ? "playing" : "paused");
                    message.put("data", data);
                    String json = message.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    ReaderWebFragment webFragment = this.host.webFragment;
                    if (webFragment != null) {
                        // The script passed here comes from AppUtils.joinParts over the call
                        // prefix, the JSON and the closing text, and PlayStatusCallback(1)
                        // receives the script's result.
                        webFragment.getWebView().evaluateJavascript(AppUtils.joinParts("window.jsbridge.callbackHandler(", json, ");"),
                                new PlayStatusCallback(1));
                    }
                    return;
                }
                default: {
                    // Each optional extra is read only when present, so an absent voice type,
                    // current time or duration stays null and falls back to 0 below.
                    String id = intent != null ? intent.getStringExtra("key_id") : null;
                    String status = intent != null ? intent.getStringExtra("key_status") : null;
                    int voiceType = 0;
                    Integer voiceTypeExtra;
                    if (intent != null) {
                        Intent source = intent.hasExtra("key_voice_type") ? intent : null;
                        if (source != null) {
                            voiceTypeExtra = Integer.valueOf(source.getIntExtra("key_voice_type", 0));
                        } else {
                            voiceTypeExtra = null;
                        }
                    } else {
                        voiceTypeExtra = null;
                    }
                    double duration = 0.0;
                    Double currentTimeExtra;
                    if (intent != null) {
                        Intent source = intent.hasExtra("key_current_time") ? intent : null;
                        if (source != null) {
                            currentTimeExtra = Double.valueOf(source.getDoubleExtra("key_current_time", 0.0));
                        } else {
                            currentTimeExtra = null;
                        }
                    } else {
                        currentTimeExtra = null;
                    }
                    Double durationExtra;
                    if (intent != null) {
                        if (!intent.hasExtra("key_duration")) {
                            // The intent variable is reused as the presence test for the duration
                            // extra; nothing reads it afterwards.
                            intent = null;
                        }
                        if (intent != null) {
                            durationExtra = Double.valueOf(intent.getDoubleExtra("key_duration", 0.0));
                        } else {
                            durationExtra = null;
                        }
                    } else {
                        durationExtra = null;
                    }
                    if (id == null) {
                        id = "";
                    }
                    // Progress with a blank id, or with an id other than the host's note id, is
                    // dropped without sending anything.
                    if (!StringsKt.isBlank(id)) {
                        ReaderFragment readerFragment = this.host;
                        if (id.equals(readerFragment.getNoteParams().noteId)) {
                            if (status == null) {
                                status = "";
                            }
                            if (voiceTypeExtra != null) {
                                voiceType = voiceTypeExtra;
                            }
                            double currentTime = currentTimeExtra != null ? currentTimeExtra : 0.0;
                            double durationValue = durationExtra != null ? durationExtra : 0.0;
                            JSONObject message = new JSONObject();
                            message.put("name", "reader.updatePlayProgress");
                            JSONObject data = new JSONObject();
                            data.put("id", id);
                            // Any status other than exactly "playing", including an empty one, is
                            // reported as "paused".
                            data.put("status", !status.equals("playing") ? "paused" : "playing");
                            data.put("voiceType", voiceType);
                            // Non-finite values become 0, negatives are clamped, and the rest rounded to 6 decimals
                            data.put("currentTime",
                                    Math.abs(currentTime) <= Double.MAX_VALUE
                                    ? Math.rint((currentTime < 0.0 ? 0.0 : currentTime) * 1E06) / 1E06 : 0.0);
                            // JSONObject.put rejects NaN and infinite doubles with JSONException,
                            // so both times are checked as finite first and replaced by 0
                            // otherwise. A negative duration leaves duration at 0, and 12.3456789
                            // becomes rint(12345678.9) / 1E06 = 12.345679.
                            if (Math.abs(durationValue) <= Double.MAX_VALUE) {
                                if (!(durationValue < 0.0)) {
                                    duration = durationValue;
                                }
                                duration = Math.rint(duration * 1E06) / 1E06;
                            }
                            data.put("duration", duration);
                            message.put("data", data);
                            String json = message.toString();
                            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                            ReaderWebFragment webFragment = readerFragment.webFragment;
                            if (webFragment != null) {
                                // The progress call passes no result callback, so the script's
                                // return value is ignored.
                                webFragment.getWebView().evaluateJavascript("window.jsbridge.callbackHandler(" + json + ");", null);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown while building or sending a message, including the checked
            // JSONException, leaves onReceive through rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes the checked JSONException on unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
