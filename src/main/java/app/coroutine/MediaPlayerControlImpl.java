/*
 * Implements MediaController's player control over a MediaPlayerAdapter by wrapping each operation
 * in a small callback whose kind number picks it. Commands such as start, pause, seekTo, setVolume
 * and setVideoUri go through runOnPlayer. runOnPlayer launches the command on a main-dispatcher
 * scope, returns at once and drops any failure. Queries go through runBlocking, which holds the
 * calling thread until the callback's value is ready; the caller then casts that value to a Number
 * or Boolean.
 */
package app.coroutine;

import android.net.Uri;
import android.widget.MediaController;

import app.callbacks2.SwitchTask;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MediaPlayerControlImpl implements MediaController.MediaPlayerControl {
    public final MediaPlayerAdapter playerService;
    /**
     * Created once per instance; nothing here cancels it.
     */
    public final CoroutineScope scope;

    public MediaPlayerControlImpl(MediaPlayerAdapter mediaPlayerAdapter) {
        this.playerService = mediaPlayerAdapter;
        // Main dispatcher without immediate dispatch: a command issued from the main thread runs
        // on a later pass of the main looper, not before runOnPlayer returns.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public final int getPlaybackOffset() {
        // Uses kind 3 of PlayerActionLambda; this method is not part of the MediaPlayerControl
        // interface.
        return ((Number) runBlocking(new PlayerActionLambda(this, 3))).intValue();
    }

    public final void runOnPlayer(Function0 action0) {
        // The null continuation is fine because launch calls create, which binds a new instance to
        // the real continuation.
        BlockingPlayerCoroutine blockingPlayerCoroutine = new BlockingPlayerCoroutine(action0, null, 0);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, blockingPlayerCoroutine);
    }

    /**
     * Waits for action's result in a blocking coroutine on the calling thread. Callers cast the
     * result, so the action must yield a Number or Boolean as expected.
     */
    public final Object runBlocking(Function0 action0) {
        try {
            // Runs on the caller's thread and never suspends, so it finishes without dispatching.
            // Called on the main thread, it does not wait for commands still queued there: a
            // getCurrentPosition right after seekTo can read the old position.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BlockingPlayerCoroutine(action0, null, 1));
        } catch (InterruptedException e) {
            // Converts the checked InterruptedException into the unchecked CancellationException,
            // so the interface methods need not declare it.
            throw new java.util.concurrent.CancellationException("Blocking call was interrupted due to parent cancellation");
        }
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final boolean canPause() {
        return ((Boolean) runBlocking(new PlayerActionLambda(this, 8))).booleanValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final boolean canSeekBackward() {
        return ((Boolean) runBlocking(new PlayerActionLambda(this, 2))).booleanValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final boolean canSeekForward() {
        return ((Boolean) runBlocking(new PlayerActionLambda(this, 12))).booleanValue();
    }

    public final void setVideoUri(Uri uri) {
        // SwitchTask kind 24 carries the uri; like the other commands, it runs later on the main
        // dispatcher.
        runOnPlayer(new SwitchTask(this, 24, uri));
    }

    public final void setVolume(float f, float f2) {
        runOnPlayer(new SetVolumeAction(this, f, f2));
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final int getAudioSessionId() {
        return ((Number) runBlocking(new PlayerActionLambda(this, 11))).intValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final int getBufferPercentage() {
        return ((Number) runBlocking(new PlayerActionLambda(this, 1))).intValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final int getCurrentPosition() {
        return ((Number) runBlocking(new PlayerActionLambda(this, 13))).intValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final int getDuration() {
        return ((Number) runBlocking(new PlayerActionLambda(this, 9))).intValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final boolean isPlaying() {
        return ((Boolean) runBlocking(new PlayerActionLambda(this, 5))).booleanValue();
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final void pause() {
        runOnPlayer(new PlayerActionLambda(this, 4));
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final void seekTo(int i) {
        // The position is captured in DeferredPlayerAction kind 0, which calls the adapter's
        // seekTo when the coroutine runs.
        runOnPlayer(new DeferredPlayerAction(this, i, 0));
    }

    @Override // android.widget.MediaController.MediaPlayerControl
    public final void start() {
        runOnPlayer(new PlayerActionLambda(this, 0));
    }
}
