/*
 * Runnable holding a target and two ints that acts by kind. Kind 0 logs a video size change for an
 * LgMediaPlayer whose audio listener is set. Kind 1 does nothing. Any other kind updates an image
 * viewer activity's page indicator. In that last case width holds the page count and height the
 * current zero-based index, despite their names.
 */
package app.coroutine;

import android.util.Log;
import android.widget.TextView;

import com.flyjingfish.openimagelib.StandardOpenImageActivity;
import app.player.LgMediaPlayer;

public final class VideoSizeChangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    /**
     * The float is ignored; this constructor always builds kind 0.
     */
    public VideoSizeChangeTask(LgMediaPlayer lgMediaPlayer, float f, int i, int i2) {
        this.kind = 0;
        this.target = lgMediaPlayer;
        this.width = i;
        this.height = i2;
    }

    public VideoSizeChangeTask(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.height;
        int i3 = this.width;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                LgMediaPlayer lgMediaPlayer = (LgMediaPlayer) obj;
                if (lgMediaPlayer.audioListener != null) {
                    // Width comes first, so 1920 and 1080 log "onVideoSizeChanged(1920, 1080)".
                    String str = "onVideoSizeChanged(" + i3 + ", " + i2 + ")";
                    Log.i("PlayerHelper", "i: ".concat(str));
                    return;
                }
                return;
            case 1:
                // A library's own size-state refresh; no caller of the project builds this kind.
                return;
            default:
                // Only the text and dots indicator types do anything; other values return without effect.
                StandardOpenImageActivity standardOpenImageActivity = (StandardOpenImageActivity) obj;
                if (standardOpenImageActivity.indicatorType == StandardOpenImageActivity.INDICATOR_DOTS) {
                    // showIndicator receives the index first and the count second.
                    standardOpenImageActivity.showIndicator(i2, i3);
                    return;
                }
                if (standardOpenImageActivity.indicatorType == StandardOpenImageActivity.INDICATOR_TEXT) {
                    TextView indicatorText = standardOpenImageActivity.indicatorText;
                    if (indicatorText != null) {
                        // The index is shown one-based: index 2 of 5 is formatted with 3 and 5,
                        // which gives "3/5" for a format such as "%d/%d".
                        indicatorText.setText(String.format(standardOpenImageActivity.indicatorTextFormat, Integer.valueOf(i2 + 1), Integer.valueOf(i3)));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
