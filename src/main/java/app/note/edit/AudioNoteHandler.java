/*
 * Handles the one-argument events of VoiceRecordFragment, picked by `kind`: a save result, two
 * exception callbacks, and taps on the main, reset and finish buttons. The main tap drives a state
 * machine on the fragment's RecordState ordinal. It starts, pauses or resumes the shared
 * AudioRecorder, or starts and pauses playback. On success each step moves `state` forward through
 * StateReducer with MainTap. Recorder calls that throw are caught as a kotlin.Result failure, so
 * only a warning is shown and the state stays the same.
 */
package app.note.edit;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import android.content.Context;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import audio.AudioRecorder;
import app.binding.VoiceFragmentBinding;
import app.coroutine.MediaPlayerAdapter;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.tasks.PagerHolder;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import app.viewmodel.CreateNoteViewModel;
import waveform.WaveformMode;
import com.norrenex.app.R;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import app.record.RecordAction;
import app.record.RecordState;
import app.state.StateReducer;

public final class AudioNoteHandler implements Function1 {
    /**
     * Kind 0 takes a Result, kinds 1 and default take an Exception, and kinds 2 to 4 take the
     * tapped View.
     */
    public final int kind;
    public final VoiceRecordFragment owner;

    public AudioNoteHandler(VoiceRecordFragment voiceRecordFragment, int i) {
        this.kind = i;
        this.owner = voiceRecordFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        VoiceRecordFragment voiceRecordFragment = this.owner;
        switch (i) {
            case 0:
                Result result = (Result) obj;
                Context context = voiceRecordFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MathUtils.hideLoading(context);
                voiceRecordFragment.locked = false;
                voiceRecordFragment.updateSaveButton();
                ((CreateNoteViewModel) voiceRecordFragment.viewModel.getValue()).result.setValue(Boolean.valueOf(result instanceof Success));
                if (result instanceof Success) {
                    // Sets the fragment's keepOutputFile flag, but only after a successful save.
                    voiceRecordFragment.keepOutputFile = true;
                    ToastUtils.showResourceToast(R.string.activity_note_edit_writing_output_create_success, -1);
                    FragmentActivity activity = voiceRecordFragment.getActivity();
                    // The content-created notice goes only to an EditContentActivity host. Any
                    // other host skips it.
                    EditContentActivity editContentActivity = activity instanceof EditContentActivity ? (EditContentActivity) activity : null;
                    if (editContentActivity != null) {
                        editContentActivity.onContentCreated();
                    }
                } else {
                    ToastUtils.showResourceToast(R.string.activity_note_edit_writing_output_create_fail, -1);
                }
                break;
            case 1:
                Exception exc = (Exception) obj;
                Intrinsics.checkNotNullParameter(exc, "it");
                // The exception value is not used. Only the audio-not-found callback (kind 2)
                // runs.
                ResponseUtils.runOnUi(voiceRecordFragment, new AudioNoteCallback(voiceRecordFragment, 2));
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AudioRecorder audioRecorder = voiceRecordFragment.recorder;
                // Ordinal 0 checks permission and starts recording. 1 pauses recording, 2 resumes
                // it, 3 calls startPlayback(true), 4 pauses playback and 5 calls
                // startPlayback(false).
                int ordinal = voiceRecordFragment.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // Pause the running recording and add the elapsed part to the total.
                        Object outcome;
                        // The recorder pauses only when it is recording and not already paused.
                        // Otherwise the outcome is success, and the state still moves forward.
                        if (audioRecorder.recording && !audioRecorder.paused) {
                            try {
                                MediaRecorder mediaRecorder = audioRecorder.recorder;
                                if (mediaRecorder != null) {
                                    mediaRecorder.pause();
                                }
                                long elapsed = audioRecorder.elapsedMs;
                                // Adds the time since the last start or resume. If startedAtMs is
                                // 10000 and the clock reads 12500, elapsedMs grows by 2500. A
                                // clock that reads earlier than the start adds 0 instead of a
                                // negative value.
                                long delta = ((Number) audioRecorder.clock.invoke()).longValue() - audioRecorder.startedAtMs;
                                if (delta < 0) {
                                    delta = 0;
                                }
                                audioRecorder.elapsedMs = elapsed + delta;
                                audioRecorder.paused = true;
                                outcome = unit;
                            } catch (Throwable th) {
                                // Any throwable, including one from MediaRecorder.pause, becomes a
                                // failure value so the check below can handle it.
                                outcome = ResultKt.createFailure(th);
                            }
                        } else {
                            outcome = unit;
                        }
                        if (outcome instanceof kotlin.Result.Failure) {
                            String string = voiceRecordFragment.getString(R.string.audio_fix_record_start_failed);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            ToastUtils.showWarningToast(string);
                        } else {
                            // Takes the duration from the recorder after the pause has added the
                            // last part.
                            voiceRecordFragment.durationMs = audioRecorder.getElapsedMs();
                            voiceRecordFragment.state = StateReducer.reduce(voiceRecordFragment.state, RecordAction.MainTap);
                            // Time stops while paused, so the progress ticker is cancelled.
                            voiceRecordFragment.cancelProgressTicker();
                            voiceRecordFragment.updateUi();
                        }
                    } else if (ordinal == 2) {
                        // Resume a paused recording and restart the start time.
                        Object outcome;
                        if (audioRecorder.recording && audioRecorder.paused) {
                            try {
                                MediaRecorder mediaRecorder2 = audioRecorder.recorder;
                                if (mediaRecorder2 != null) {
                                    mediaRecorder2.resume();
                                }
                                // A new start time makes the next pause measure only from this
                                // resume. Time before the pause stays in elapsedMs.
                                audioRecorder.startedAtMs = ((Number) audioRecorder.clock.invoke()).longValue();
                                audioRecorder.paused = false;
                                outcome = unit;
                            } catch (Throwable th2) {
                                outcome = ResultKt.createFailure(th2);
                            }
                        } else {
                            outcome = unit;
                        }
                        if (outcome instanceof kotlin.Result.Failure) {
                            // A failed resume shows the same record-start-failed warning as a
                            // failed pause.
                            String string2 = voiceRecordFragment.getString(R.string.audio_fix_record_start_failed);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            ToastUtils.showWarningToast(string2);
                        } else {
                            voiceRecordFragment.state = StateReducer.reduce(voiceRecordFragment.state, RecordAction.MainTap);
                            ((VoiceFragmentBinding) voiceRecordFragment.getB()).voiceWave.setMode(WaveformMode.RECORDING);
                            voiceRecordFragment.cancelProgressTicker();
                            // Cancels any current ticker before posting it again, so a fresh
                            // ticker drives progress during recording.
                            voiceRecordFragment.handler.post(voiceRecordFragment.progressTicker);
                            voiceRecordFragment.updateUi();
                        }
                    } else if (ordinal == 3) {
                        voiceRecordFragment.startPlayback(true);
                    } else if (ordinal == 4) {
                        PagerHolder pagerHolder = voiceRecordFragment.player;
                        if (pagerHolder != null) {
                            MediaPlayerAdapter mediaPlayerAdapter = (MediaPlayerAdapter) pagerHolder.mediaPlayer;
                            // MediaPlayer.pause is called only while the player is playing.
                            if (mediaPlayerAdapter.player.isPlaying()) {
                                mediaPlayerAdapter.pause();
                            }
                        }
                        voiceRecordFragment.state = StateReducer.reduce(voiceRecordFragment.state, RecordAction.MainTap);
                        voiceRecordFragment.cancelProgressTicker();
                        TextView textView = ((VoiceFragmentBinding) voiceRecordFragment.getB()).tvCurrentTime;
                        PagerHolder pagerHolder2 = voiceRecordFragment.player;
                        // Shows the position where playback stopped, or 0 when there is no player.
                        textView.setText(VoiceRecordFragment.formatDuration(pagerHolder2 != null ? ((MediaPlayerAdapter) pagerHolder2.mediaPlayer).player.getCurrentPosition() : 0L));
                        ((VoiceFragmentBinding) voiceRecordFragment.getB()).voiceWave.setMode(WaveformMode.FINISHED);
                        voiceRecordFragment.updateUi();
                    } else {
                        if (ordinal != 5) {
                            // No other ordinal exists, so this throw is the exhaustive `when`
                            // guard.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        voiceRecordFragment.startPlayback(false);
                    }
                } else if (ContextCompat.checkSelfPermission(voiceRecordFragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
                    voiceRecordFragment.startRecording();
                } else {
                    // When permission is missing, the system permission request is launched
                    // through resultLauncher instead of recording.
                    voiceRecordFragment.resultLauncher.launch("android.permission.RECORD_AUDIO");
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A reset tap does nothing while the state is already READY.
                if (voiceRecordFragment.state != RecordState.READY) {
                    voiceRecordFragment.stopAndReset();
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The finish button calls finishRecording with false.
                voiceRecordFragment.finishRecording(false);
                break;
            default:
                Exception exc2 = (Exception) obj;
                Intrinsics.checkNotNullParameter(exc2, "it");
                ResponseUtils.runOnUi(voiceRecordFragment, new AudioNoteCallback(voiceRecordFragment, 1));
                break;
        }
        return unit;
    }
}
