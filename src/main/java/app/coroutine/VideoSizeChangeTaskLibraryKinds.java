// The first commit's VideoSizeChangeTask as it stood, kept apart for the parts of it that copy library internals:
// a library's size-state refresh (kind 1) and OpenImage's viewer indicator (default kind). The class in VideoSizeChangeTask.java points at the real libraries instead; this second copy of the class
// stays out of the build.
package app.coroutine;

import android.util.Log;
import android.widget.TextView;

import ui.binding.CardTextBinding;
import com.flyjingfish.openimagelib.StandardOpenImageActivity;
import app.player.LgMediaPlayer;
import k0.SizeState;
import app.shared.ViewSize;

/**
 * The meaning of width and height depends on kind.
 */
final class VideoSizeChangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    /**
     * The float is ignored and kind is always 0.
     */
    public VideoSizeChangeTask(LgMediaPlayer lgMediaPlayer, float f, int i, int i2) {
        this.kind = 0;
        this.target = lgMediaPlayer;
        this.width = i;
        this.height = i2;
    }

    /**
     * Argument order is target, width, height, kind.
     */
    public VideoSizeChangeTask(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 1;
        int i2 = this.height;
        int i3 = this.width;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                LgMediaPlayer lgMediaPlayer = (LgMediaPlayer) obj;
                // Only logs, and only when audioListener is set. The player is left untouched.
                if (lgMediaPlayer.audioListener != null) {
                    String str = "onVideoSizeChanged(" + i3 + ", " + i2 + ")";
                    Log.i("PlayerHelper", "i: ".concat(str));
                    return;
                }
                return;
            case 1:
                // Both fields are written before a single refresh, and refresh runs only if a
                // value changed. For example, 640x480 changed to 640x360 writes only height, then
                // refreshes once.
                SizeState sizeState = (SizeState) obj;
                int i4;
                if (sizeState.width != i3) {
                    sizeState.width = i3;
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (sizeState.height != i2) {
                    sizeState.height = i2;
                } else {
                    i = i4;
                }
                if (i != 0) {
                    sizeState.refresh();
                    return;
                }
                return;
            default:
                // Only g values 0 and 1 do anything; other values return without effect.
                StandardOpenImageActivity standardOpenImageActivity = (StandardOpenImageActivity) obj;
                if (standardOpenImageActivity.g == 1) {
                    ViewSize viewSize = standardOpenImageActivity.D;
                    if (viewSize != null) {
                        viewSize.width = i3;
                        viewSize.height = i2;
                        viewSize.update();
                        standardOpenImageActivity.H.w0(i2);
                        return;
                    }
                    return;
                }
                if (standardOpenImageActivity.g == 0) {
                    CardTextBinding cardTextBinding = standardOpenImageActivity.C;
                    if (cardTextBinding != null) {
                        ((TextView) cardTextBinding.text).setText(String.format(standardOpenImageActivity.B, Integer.valueOf(i2 + 1), Integer.valueOf(i3)));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
