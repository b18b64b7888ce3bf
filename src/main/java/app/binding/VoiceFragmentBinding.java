package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.home.view.edit.audio.view.AudioWaveView;

/**
 * Binds fragment_audio_note, the voice note screen: play/record button, status image, elapsed time, reset and finish, and the waveform.
 */
public final class VoiceFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView mainButton;
    public final ImageView statusImage;
    public final TextView timeText;
    public final TextView resetButton;
    public final TextView finishButton;
    public final AudioWaveView waveformView;
    /** The same view as timeText, under the name that other callers use. */
    public final TextView tvCurrentTime;
    /** The same view as waveformView, under the name that other callers use. */
    public final AudioWaveView voiceWave;

    public VoiceFragmentBinding(LinearLayout root, ImageView mainButton, ImageView statusImage, TextView timeText, TextView resetButton, TextView finishButton, AudioWaveView waveformView) {
        this.root = root;
        this.mainButton = mainButton;
        this.statusImage = statusImage;
        this.timeText = timeText;
        this.resetButton = resetButton;
        this.finishButton = finishButton;
        this.waveformView = waveformView;
        this.tvCurrentTime = timeText;
        this.voiceWave = waveformView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
