package viewer;

import android.os.Handler;
import android.os.Looper;

/**
 * The image viewer's main-thread handler: work measured in the background posts its result here.
 */
public final class SharedImageViewer {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private SharedImageViewer() {
    }
}
