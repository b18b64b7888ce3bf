/*
 * Holds a prepared one-shot beep MediaPlayer and a system Vibrator, both created through
 * initialize from the constructor. All three methods synchronize on the instance, so close, error
 * recovery and setup never interleave. initialize fills only fields that are still null, which
 * lets onError rebuild the player after close clears it.
 */
package app.scan.feedback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.king.logx.LogX;
import com.norrenex.app.R;

import java.io.Closeable;

/**
 * 蜂鸣音与震动
 */
public final class BeepVibrator implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    public MediaPlayer player;
    public Vibrator vibrator;

    public BeepVibrator(Context context) {
        this.context = context;
        player = null;
        initialize();
    }

    public synchronized void initialize() {
        //初始化提示音播放器
        if (player == null) {
            Context context = this.context;
            MediaPlayer player = new MediaPlayer();
            try {
                // The descriptor is closed in finally once setDataSource returns, so it is closed
                // even when that call fails.
                AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.camera_scan_beep);
                try {
                    player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } finally {
                    file.close();
                }
                player.setOnErrorListener(this);
                player.setLooping(false);
                player.prepare();
            } catch (Exception e) {
                LogX.w(e);
                player.release();
                // On any failure the half-built player is released and this.player stays null,
                // which leaves the class without sound; the vibrator is still set up below.
                player = null;
            }
            this.player = player;
        }
        //初始化震动器
        if (vibrator == null) {
            // API 31 and later get the default vibrator from VibratorManager, while older versions
            // use the plain vibrator service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) this.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (player != null) {
                // Only the player is released; vibrator is kept, and a later initialize can
                // rebuild the player.
                player.release();
                player = null;
            }
        } catch (Exception e) {
            LogX.w(e);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // possibly media player error, so release and recreate
        close();
        initialize();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }

}
