/*
 * Voice-note screen that records microphone audio into an m4a cache file and then plays it back.
 * It tracks progress in a RecordState that StateReducer advances, and shows that state on the main
 * button, waveform, time text, finish and reset buttons, and the host EditContentActivity's save
 * button. startRecording opens a MediaRecorder and hands it to the AudioRecorder, finishRecording
 * stops it and keeps the file and duration, and startPlayback loads that file into the player that
 * onViewCreated builds inside a PagerHolder. stopAndReset returns to READY, and every state change
 * ends in updateUi. progressTicker is posted on a main-looper handler, and each start first
 * cancels any pending post.
 */
package app.note.edit;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import com.norrenex.app.ui.edit_content.EditContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.ActivityEditContentBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.VoiceFragmentBinding;
import kotlin.ResultKt;
import app.coroutine.MediaPlayerAdapter;
import app.imports.ResultCallback;
import app.nav.BaseActivity;
import app.nav.BaseBindingFragment;
import app.player.LgMediaPlayer;
import app.record.RecordAction;
import app.record.RecordState;
import app.state.StateReducer;
import app.tasks.PagerHolder;
import app.ui.ToastUtils;
import app.ui.util.UiHelpers;
import app.viewmodel.CreateNoteViewModel;
import waveform.WaveformMode;
import audio.AudioRecordSnapshot;
import audio.AudioRecorder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBinding;
import app.adapter2.CacheDispatcher;
import collectioninfo.CollectionInfoFactory;
import kotlin.Result;
import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * 录音界面（语音笔记）。
 */
public final class VoiceRecordFragment extends BaseBindingFragment<VoiceFragmentBinding> {
    /**
     * The CreateNoteViewModel is created lazily through three ActivityViewModelProvider suppliers
     * of kinds 0, 1 and 2.
     */
    public final ViewModelLazy viewModel = UiHelpers.newViewModelFactory(
            this, Reflection.getOrCreateKotlinClass(CreateNoteViewModel.class),
            new ActivityViewModelProvider(this, 0),
            new ActivityViewModelProvider(this, 1),
            new ActivityViewModelProvider(this, 2));

    /**
     * Assigned in the constructor because registerForActivityResult has to be called before the
     * fragment is created.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * This class resets the recorder's recording, paused, outputFile, elapsedMs and startedAtMs
     * fields directly, in stopAndReset and onDestroyView.
     */
    public final AudioRecorder recorder = new AudioRecorder();
    /**
     * Bound to the main looper, so progressTicker always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null before onViewCreated and after onDestroyView; every use checks for null first.
     */
    public PagerHolder player;

    public RecordState state = RecordState.READY;
    /**
     * File of the current or finished recording; durationMs holds its length once finishRecording
     * succeeds.
     */
    public File recordedFile;
    public long durationMs;

    /**
     * 为 true 时 onDestroyView 不删除录音文件。
     */
    public boolean keepOutputFile = false;

    /**
     * 为 true 时宿主 Activity 的保存按钮不可用。
     */
    public boolean locked = false;
    /**
     * The Runnable that startRecording and startPlayback post on handler and that
     * cancelProgressTicker removes.
     */
    public final androidx.lifecycle.x_2 progressTicker = new androidx.lifecycle.x_2(26, this);

    public VoiceRecordFragment() {
        super(AudioNoteBindingInflater.instance);
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ResultCallback(4, this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        resultLauncher = registerForActivityResult;
    }

    /**
     * Example: 83,456 ms gives 83 whole seconds, so 1 minute, 23 seconds and 45 hundredths, which
     * formats as "01 : 23 . 45". Negative input is clamped to 0, giving "00 : 00 . 00". Minutes
     * are not capped, so 3,600,000 ms shows "60 : 00 . 00".
     */
    public static String formatDuration(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        long secTotal = ms / 1000;
        long minutes = secTotal / 60;
        long seconds = secTotal % 60;
        long centi = (ms % 1000) / 10;
        // Digits follow the device's default locale.
        return String.format(
                Locale.getDefault(),
                "%02d : %02d . %02d",
                minutes,
                seconds,
                centi
        );
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    /**
     * Full teardown back to READY, called on reset and on every failure path. It stops the
     * recorder and player, deletes the recorded file, clears the flags and redraws.
     */
    public final void stopAndReset() {
        AudioRecorder recorder = this.recorder;
        cancelProgressTicker();
        // A failing stop is captured in a discarded Result so that the release below still runs.
        try {
            if (recorder.recording) {
                recorder.stopRecording();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // Releases the recorder and clears its fields whatever the stop did, so the next
        // startRecording begins from a clean recorder.
        recorder.releaseRecorder();
        recorder.recording = false;
        recorder.paused = false;
        recorder.outputFile = null;
        recorder.elapsedMs = 0L;
        recorder.startedAtMs = 0L;
        PagerHolder pagerHolder = this.player;
        if (pagerHolder != null) {
            try {
                // Stopping and rewinding each have their own try, so a failing stop does not skip
                // the seek back to 0.
                MediaPlayerAdapter adapter = (MediaPlayerAdapter) pagerHolder.mediaPlayer;
                adapter.getClass();
                Log.i("LgMediaPlayer", "i: ".concat("stop()"));
                adapter.player.stop();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
        PagerHolder pagerHolder2 = this.player;
        if (pagerHolder2 != null) {
            try {
                MediaPlayerAdapter adapter2 = (MediaPlayerAdapter) pagerHolder2.mediaPlayer;
                adapter2.seekTo(0);
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
        }
        // The file is deleted only if it still exists on disk.
        File file = this.recordedFile;
        if (file != null) {
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                file.delete();
            }
        }
        this.recordedFile = null;
        this.durationMs = 0L;
        // Clearing both flags means the next recording is deletable again and does not keep the
        // save button disabled.
        this.keepOutputFile = false;
        this.locked = false;
        ((VoiceFragmentBinding) getB()).waveformView.reset();
        // The waveform has already been cleared, and updateUi then redraws every control for
        // READY.
        this.state = RecordState.READY;
        updateUi();
    }

    /**
     * Acts only while RECORDING or RECORD_PAUSED; in any other state it does nothing. Three
     * outcomes discard the take with a toast and stopAndReset: a failed stop, a null snapshot, or
     * a duration of 0 ms or less. Otherwise it keeps the file and duration, freezes the waveform
     * and shows the final time.
     */
    public final void finishRecording(boolean showToast) {
        RecordState recordState = this.state;
        if (recordState == RecordState.RECORDING || recordState == RecordState.RECORD_PAUSED) {
            Object result = this.recorder.stopRecording();
            boolean failed = result instanceof Result.Failure;
            if (failed) {
                ToastUtils.showWarningToast(getString(2131951688));
                stopAndReset();
                return;
            }
            // failed is always false at this point, so the cast receives the result itself; the
            // null check then catches a successful stop that returned no snapshot.
            AudioRecordSnapshot snapshot = (AudioRecordSnapshot) (failed ? null : result);
            if (snapshot == null) {
                ToastUtils.showWarningToast(getString(2131951688));
                stopAndReset();
                return;
            }
            this.recordedFile = snapshot.file;
            long durationMs = snapshot.durationMs;
            this.durationMs = durationMs;
            // A non-positive duration counts as nothing recorded: it gets an info toast rather
            // than the warning above, and the take is reset.
            if (durationMs <= 0) {
                ToastUtils.showInfoToast(getString(2131951690));
                stopAndReset();
                return;
            }
            // The ticker is cancelled right after the state change so that it cannot overwrite the
            // final time set below.
            this.state = StateReducer.reduce(this.state, RecordAction.FinishRecord);
            cancelProgressTicker();
            ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.FINISHED);
            ((VoiceFragmentBinding) getB()).waveformView.setProgress(0.0f);
            ((VoiceFragmentBinding) getB()).timeText.setText(formatDuration(this.durationMs));
            updateUi();
            // Callers pass false to finish without the confirmation toast.
            if (showToast) {
                ToastUtils.showInfoToast(getString(2131951687));
            }
        }
    }

    /**
     * Branches follow the declaration order of the RecordState constants, so reordering that enum
     * changes which image, waveform mode and time each state gets; an ordinal above 5 throws
     * NoWhenBranchMatchedException.
     */
    public final void updateUi() {
        switch (this.state.ordinal()) {
            case 0:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231094);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.READY);
                ((VoiceFragmentBinding) getB()).timeText.setText(formatDuration(0L));
                break;
            // Branches 1 and 4 leave the time text as it was last written.
            case 1:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231095);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.RECORDING);
                break;
            case 2:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231094);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.RECORDING);
                ((VoiceFragmentBinding) getB()).timeText.setText(formatDuration(this.durationMs));
                break;
            case 3:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231092);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.FINISHED);
                ((VoiceFragmentBinding) getB()).timeText.setText(formatDuration(this.durationMs));
                break;
            case 4:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231093);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.PLAYING);
                break;
            case 5:
                ((VoiceFragmentBinding) getB()).mainButton.setImageResource(2131231092);
                ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.FINISHED);
                // The time shows the player's current position, or 0 when there is no player.
                TextView textView = ((VoiceFragmentBinding) getB()).timeText;
                PagerHolder pagerHolder = this.player;
                textView.setText(formatDuration(pagerHolder != null ? ((MediaPlayerAdapter) pagerHolder.mediaPlayer).player.getCurrentPosition() : 0L));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        int ordinal = this.state.ordinal();
        // Ordinals 1 and 2 each have their own status image, and every other ordinal shares a
        // third.
        int i = ordinal != 1 ? ordinal != 2 ? 2131231389 : 2131231391 : 2131231390;
        ((VoiceFragmentBinding) getB()).statusImage.setImageResource(i);
        RecordState state = this.state;
        // Finishing is possible only while a take is being recorded or is paused, which matches
        // the guard in finishRecording.
        boolean hasUnsavedRecording = state == RecordState.RECORDING || state == RecordState.RECORD_PAUSED;
        ((VoiceFragmentBinding) getB()).finishButton.setEnabled(hasUnsavedRecording);
        TextView textView2 = ((VoiceFragmentBinding) getB()).finishButton;
        textView2.setTextColor(requireContext().getColor(hasUnsavedRecording ? 2131100565 : 2131100568));
        // Reset is available in every state except READY.
        boolean z = this.state != RecordState.READY;
        ((VoiceFragmentBinding) getB()).resetButton.setEnabled(z);
        TextView textView3 = ((VoiceFragmentBinding) getB()).resetButton;
        textView3.setTextColor(requireContext().getColor(z ? 2131100565 : 2131100567));
        // Every updateUi call also refreshes the host's save button.
        updateSaveButton();
    }

    /**
     * With fromStart true, playback restarts at 0; with false, it resumes from the player's
     * current position. A missing file gives an info toast and a full reset. A null player returns
     * without changing the state.
     */
    public final void startPlayback(boolean fromStart) {
        File file = this.recordedFile;
        if (file == null || !file.exists()) {
            ToastUtils.showInfoToast(getString(2131951683));
            stopAndReset();
            return;
        }
        PagerHolder pagerHolder = this.player;
        if (pagerHolder == null) {
            return;
        }

        MediaPlayerAdapter adapter = (MediaPlayerAdapter) pagerHolder.mediaPlayer;
        // The position is read before any reload. A positive value such as 1,500 ms is sought to;
        // otherwise, if the player is not playing, it is rewound to 0.
        int playedOffset = fromStart ? 0 : adapter.player.getCurrentPosition();

        String filePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");

        // The media is reloaded only when this file's path differs from the path last loaded, so
        // replaying the same file reuses the loaded item.
        boolean needsReset = !Intrinsics.areEqual((String) pagerHolder.path, filePath);
        if (needsReset) {
            pagerHolder.path = filePath;
            Log.i("LgMediaPlayer", "i: ".concat("reset()"));
            LgMediaPlayer lgPlayer = adapter.player;
            lgPlayer.stop();
            // 清空播放器中已有的全部媒体项
            ExoPlayer exoPlayer = lgPlayer.player;
            exoPlayer.removeMediaItems(0, Integer.MAX_VALUE);
            lgPlayer.setState(0);
            Uri uri = Uri.parse(filePath);
            adapter.setVideoUri(uri);
        }

        // 设置播放起始位置
        if (playedOffset > 0) {
            adapter.seekTo(playedOffset);
        } else if (!adapter.player.isPlaying()) {
            adapter.seekTo(0);
        }
        adapter.start();

        // The MainTap transition is worked out by StateReducer from the current state.
        this.state = StateReducer.reduce(this.state, RecordAction.MainTap);
        ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.PLAYING);
        if (fromStart) {
            ((VoiceFragmentBinding) getB()).waveformView.setProgress(0.0f);
        }
        // Any pending post is removed before posting again, so at most one tick is queued from
        // here.
        cancelProgressTicker();
        this.handler.post(this.progressTicker);
        updateUi();
    }

    /**
     * Works only from READY; in any other state the tap is ignored. On success it moves the state
     * through MainTap and starts the ticker; on failure it shows a warning toast and calls
     * stopAndReset.
     */
    public final void startRecording() {
        if (this.state != RecordState.READY) {
            return;
        }
        File cacheDir = new File(requireContext().getCacheDir(), "voice_input");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The name embeds the current epoch milliseconds, which keeps successive recordings from
        // colliding.
        String fileName = "audio_note_" + System.currentTimeMillis() + ".m4a";
        File file = new File(cacheDir, fileName);
        AudioRecorder recorder = this.recorder;
        recorder.getClass();
        // Releases any earlier recorder before a new one is created.
        recorder.releaseRecorder();
        Object result;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // A leftover file with the same name is removed so that recording starts from an empty
            // file.
            if (file.exists()) {
                file.delete();
            }
            MediaRecorder mediaRecorder = new MediaRecorder();
            try {
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(2);
                mediaRecorder.setAudioEncoder(3);
                // Records at a 44,100 Hz sample rate and 96,000 bit/s encoding bit rate.
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setAudioEncodingBitRate(96000);
                mediaRecorder.setOutputFile(file.getAbsolutePath());
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (Throwable setupError) {
                mediaRecorder.release();
                throw setupError;
            }
            // The recorder fields are set only after start() has succeeded, so a failed start
            // leaves recording false.
            recorder.recorder = mediaRecorder;
            recorder.outputFile = file;
            recorder.elapsedMs = 0L;
            // The start time comes from the recorder's clock function, not directly from the
            // system clock.
            recorder.startedAtMs = ((Number) recorder.clock.invoke()).longValue();
            recorder.recording = true;
            recorder.paused = false;
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // The success and failure checks are exclusive, so exactly one of the two blocks runs.
        if (!(result instanceof Result.Failure)) {
            Unit unit = (Unit) result;
            this.recordedFile = file;
            this.durationMs = 0L;
            this.keepOutputFile = false;
            ((VoiceFragmentBinding) getB()).waveformView.reset();
            this.state = StateReducer.reduce(this.state, RecordAction.MainTap);
            ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.RECORDING);
            cancelProgressTicker();
            this.handler.post(this.progressTicker);
            updateUi();
        }
        if (result instanceof Result.Failure) {
            ToastUtils.showWarningToast(getString(2131951688));
            stopAndReset();
        }
    }

    /**
     * Repeats the recorder teardown of stopAndReset, but releases the player instead of stopping
     * it. It cancels the ticker first, so no queued tick runs after the view is gone, and deletes
     * the recording unless keepOutputFile is set.
     */
    @Override
    public final void onDestroyView() {
        AudioRecorder recorder = this.recorder;
        cancelProgressTicker();
        try {
            if (recorder.recording) {
                recorder.stopRecording();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        recorder.releaseRecorder();
        recorder.recording = false;
        recorder.paused = false;
        recorder.outputFile = null;
        recorder.elapsedMs = 0L;
        recorder.startedAtMs = 0L;
        PagerHolder pagerHolder = this.player;
        if (pagerHolder != null) {
            try {
                ((MediaPlayerAdapter) pagerHolder.mediaPlayer).release();
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
            // Clearing the path makes any later player reload the file instead of assuming it is
            // already loaded.
            pagerHolder.path = null;
        }
        this.player = null;
        // 未标记保留时删除录音文件
        if (!this.keepOutputFile) {
            // recordedFile is cleared even when the file is kept, so this fragment no longer
            // refers to it.
            File file = this.recordedFile;
            if (file != null) {
                if (!file.exists()) {
                    file = null;
                }
                if (file != null) {
                    file.delete();
                }
            }
        }
        this.recordedFile = null;
        super.onDestroyView();
    }

    /**
     * Builds a fresh player for each view: a PagerHolder wrapping a MediaPlayerAdapter, with
     * listeners and callbacks that point back at this fragment. It then binds throttled click
     * handlers of kinds 2, 3 and 4 to the main, reset and finish buttons and draws the initial
     * state.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

        PagerHolder pagerHolder = new PagerHolder();
        Log.i("LgMediaPlayer", "i: ".concat("build() playerType:0"));
        MediaPlayerAdapter adapter = new MediaPlayerAdapter(requireContext);
        pagerHolder.mediaPlayer = adapter;
        CollectionInfoFactory listener = new CollectionInfoFactory(pagerHolder);
        LgMediaPlayer lgPlayer = adapter.player;
        lgPlayer.analyticsListener = listener;
        lgPlayer.drmSessionManager = new CacheDispatcher(20, pagerHolder);
        pagerHolder.callback = new AudioNoteCallback(this, 0);
        pagerHolder.paused = new AudioNoteHandler(this, 1);
        // Stored only after the whole player is wired, so other methods never see a half-built
        // holder.
        this.player = pagerHolder;

        UiHelpers.setThrottledClickListener(((VoiceFragmentBinding) getB()).mainButton, new AudioNoteHandler(this, 2));
        UiHelpers.setThrottledClickListener(((VoiceFragmentBinding) getB()).resetButton, new AudioNoteHandler(this, 3));
        UiHelpers.setThrottledClickListener(((VoiceFragmentBinding) getB()).finishButton, new AudioNoteHandler(this, 4));
        // Draws the starting state, READY unless state was changed earlier.
        updateUi();
    }

    /**
     * Pauses only if audio is still playing, rewinds to 0, applies PlayCompleted and shows the
     * full recording duration again instead of the playback position.
     */
    public final void onPlaybackCompleted() {
        // 暂停播放器并回到起始位置
        PagerHolder pagerHolder = this.player;
        if (pagerHolder != null) {
            MediaPlayerAdapter adapter = (MediaPlayerAdapter) pagerHolder.mediaPlayer;
            if (adapter.player.isPlaying()) {
                adapter.pause();
            }
        }
        PagerHolder pagerHolder2 = this.player;
        if (pagerHolder2 != null) {
            try {
                MediaPlayerAdapter adapter2 = (MediaPlayerAdapter) pagerHolder2.mediaPlayer;
                adapter2.seekTo(0);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // The rewind runs in its own try, so a failing seek does not stop the state change.
        this.state = StateReducer.reduce(this.state, RecordAction.PlayCompleted);
        cancelProgressTicker();
        ((VoiceFragmentBinding) getB()).timeText.setText(formatDuration(this.durationMs));
        ((VoiceFragmentBinding) getB()).waveformView.setMode(WaveformMode.FINISHED);
        ((VoiceFragmentBinding) getB()).waveformView.setProgress(0.0f);
        updateUi();
    }

    /**
     * Removes every pending post of progressTicker from the handler.
     */
    public final void cancelProgressTicker() {
        this.handler.removeCallbacks(this.progressTicker);
    }

    /** 根据录音 / 播放状态更新宿主 Activity 的保存按钮可用性 */
    public final void updateSaveButton() {
        // Returns without action when the host is not an EditContentActivity. Otherwise the button
        // is enabled only in FINISHED, PLAYING or PLAY_PAUSED and while locked is false; for
        // example, FINISHED with locked true keeps it disabled.
        BaseActivity baseActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof EditContentActivity) {
            baseActivity = (EditContentActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity == null) return;

        boolean enable;
        RecordState st = this.state;
        Intrinsics.checkNotNullParameter(st, "<this>");
        boolean ready = (st == RecordState.FINISHED
                || st == RecordState.PLAYING
                || st == RecordState.PLAY_PAUSED) && !locked;
        enable = ready;

        ViewBinding viewBinding = ((BaseActivity<?>) baseActivity).binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ActivityEditContentBinding) viewBinding).saveButton.setEnabled(enable);
    }
}
