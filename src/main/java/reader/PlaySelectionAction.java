/*
 * Starts the audio player for the reader's note at the selected text's start position, then
 * reports success back to the reader. The player opens with the host's own note id, while the
 * stored note id, title and autoPlay go only to notifyPlayResult.
 */
package reader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.network.MathUtils;
import app.transition.MultiPurposeHandler;
import app.ui.ToastUtils;
import com.norrenex.app.home.bridge.jsapi.PlayTextSelectionResult;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySelectionAction implements Function0 {
    public final ReaderFragment host;
    public final PlayTextSelectionResult selection;
    public final String noteId;
    public final String title;
    public final boolean autoPlay;

    public PlaySelectionAction(ReaderFragment readerFragment, PlayTextSelectionResult playTextSelectionResult, String noteId, String title, boolean autoPlay) {
        this.host = readerFragment;
        this.selection = playTextSelectionResult;
        this.noteId = noteId;
        this.title = title;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object invoke() {
        ReaderFragment host = this.host;
        Context context = host.getContext();
        if (context != null) {
            // Skipped when the fragment has no context.
            MathUtils.prepareForPlayback(context);
        }
        PlayTextSelectionResult playTextSelectionResult = this.selection;
        // The start value is multiplied by 1000, truncated toward zero and clamped at 0: 12.3456
        // gives 12345, and -0.5 gives -500, which becomes 0.
        long startSeconds = (long) (playTextSelectionResult.getStartSeconds() * 1000.0d);
        if (startSeconds < 0) {
            startSeconds = 0;
        }
        int i = AudioPlayerActivity.DEFAULT_STATE;
        FragmentActivity requireActivity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        MultiPurposeHandler.startAudioPlayer(requireActivity, host.getNoteParams().noteId, startSeconds, playTextSelectionResult.getVoiceType(), playTextSelectionResult.getShouldPersistTone());
        String fallbackMessage = playTextSelectionResult.getFallbackMessage();
        // The toast shows only when the selection carries a fallback message.
        if (fallbackMessage != null) {
            ToastUtils.showInfoToast(fallbackMessage);
        }
        // Reports success with code 0 and an empty message once the player has been started.
        host.notifyPlayResult(this.noteId, this.title, this.autoPlay, true, 0, "");
        return Unit.INSTANCE;
    }
}
