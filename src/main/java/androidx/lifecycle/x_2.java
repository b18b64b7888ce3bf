package androidx.lifecycle;

import android.os.Handler;

import app.actions.AudioPlayerDialog;
import app.coroutine.MediaPlayerAdapter;
import app.coroutine.PlayerViewModel;
import app.note.edit.VoiceRecordFragment;
import app.record.RecordState;
import app.binding.VoiceFragmentBinding;
import app.tasks.PagerHolder;

/**
 * The screens' repeating tickers, chosen by kind. Kind 3 is the audio player's sleep timer: each
 * second it takes a second off the time left, shows it, and pauses the playback when it runs
 * out. Kind 26 is the voice note's progress: it shows the time recorded, or the position played
 * with the wave's progress, and runs again while recording or playing.
 */
public final class x_2 implements Runnable {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                AudioPlayerDialog dialog = (AudioPlayerDialog) this.target;
                PlayerViewModel viewModel = dialog.getViewModel();
                if (viewModel.lastUpdateTime <= 0) {
                    return;
                }
                Handler handler = dialog.secondaryHandler;
                viewModel.lastUpdateTime = Math.max(0L, viewModel.lastUpdateTime - 1000L);
                dialog.updateSleepTimer();
                if (viewModel.lastUpdateTime > 0) {
                    handler.postDelayed(this, 1000L);
                } else {
                    viewModel.pause2();
                }
                return;
            }
            case 26: {
                VoiceRecordFragment fragment = (VoiceRecordFragment) this.target;
                VoiceFragmentBinding binding = (VoiceFragmentBinding) fragment.getB();
                if (fragment.state == RecordState.RECORDING) {
                    binding.timeText.setText(VoiceRecordFragment.formatDuration(fragment.recorder.getElapsedMs()));
                } else if (fragment.state == RecordState.PLAYING && fragment.player != null) {
                    MediaPlayerAdapter adapter = (MediaPlayerAdapter) ((PagerHolder) fragment.player).mediaPlayer;
                    int position = adapter.getCurrentPosition();
                    int duration = adapter.getDuration();
                    binding.timeText.setText(VoiceRecordFragment.formatDuration(position));
                    binding.waveformView.setProgress(duration > 0 ? position / (float) duration : 0.0f);
                } else {
                    return;
                }
                fragment.handler.postDelayed(this, 50L);
                return;
            }
            default:
                return;
        }
    }
}
