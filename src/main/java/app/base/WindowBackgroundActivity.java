/*
 * Activity base that sets up an edge-to-edge window and fills a background view with an image
 * sized to that view. setUpWindow makes both bars transparent and queues a TaskRunner on the UI
 * thread. loadBackground waits until the view has a size. It then reuses a cached bitmap keyed by
 * prefix and size, or else has CoverImageSaver render the subclass's drawable and colour on a
 * background thread. Subclasses supply the view, drawable, colour and cache prefix.
 */
package app.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks.DimenUtils;
import app.callbacks2.TaskRunner;
import app.cover.CoverImageSaver;
import app.cover.CoverStyle;
import app.util.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;
import eventdispatch.MultiCallback;
import androidx.viewbinding.ViewBinding;

import java.io.File;

public abstract class WindowBackgroundActivity extends ViewBindingActivity {

    /**
     * Always true, so loadBackground always tries the cache first.
     */
    public final boolean useCache = true;

    /**
     * When this equals the newly computed id, loadBackground returns without decoding or
     * rendering.
     */
    public String lastBackgroundId;

    public final CoverStyle backgroundStyle;

    public WindowBackgroundActivity() {
        super(0);
        CoverStyle style = CoverStyle.DEFAULT;
        this.backgroundStyle = style;
    }

    public abstract View getBackgroundView();

    public abstract int getBackgroundResId();

    public abstract int getBackgroundColorId();

    public abstract String getCachePrefix();

    @Override
    public final boolean skipsInsets() {
        return true;
    }

    @Override
    public final boolean usesCustomStatusBar() {
        return true;
    }

    public final void setUpWindow() {
        EdgeToEdge.enable(this);
        // On API 30 only, one more window flag is added after edge-to-edge is enabled.
        if (Build.VERSION.SDK_INT == 30) {
            getWindow().addFlags(67108864);
        }
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarContrastEnforced(false);
            // Colour 0 is fully transparent, so content shows under both bars.
            window.setNavigationBarColor(0);
            window.setStatusBarColor(0);
        }

        Window windowWalk = getWindow();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        View rootView = binding.getRoot();
        // A window controller is created from API 30 on; below 30, none is.
        if (Build.VERSION.SDK_INT >= 30) {
            new WindowInsetsControllerCompat(windowWalk, rootView);
        }

        // The TaskRunner is queued through runOnUiThreadSafe only after all of the window setup
        // above.
        ResponseUtils.runOnUiThreadSafe(this, new TaskRunner(2, this));
    }

    @Override
    public void initViews() {
        setUpWindow();
    }

    public final void loadBackground(int retryCount) {
        // Counts of 2 or more are reported and dropped. A first call at 0 therefore gets at most
        // two delayed retries.
        if (retryCount >= 2) {
            DimenUtils.report(this, "重试次数过多：" + retryCount);
            return;
        }
        int width = getBackgroundView().getWidth();
        int height = getBackgroundView().getHeight();

        // The view is not laid out yet, so try again shortly.
        if (width == 0 || height == 0) {
            ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // After 100 ms, the ActionRunnable of type 0 calls back with retryCount + 1.
            binding.getRoot().postDelayed(new ActionRunnable((Object) this, retryCount, 0), 100L);
            return;
        }

        String prefix = getCachePrefix();
        // The id encodes the size. Prefix p on a 1080 by 1920 view gives p-1080-1920, so a view of
        // a new size misses the cache.
        String bigId = prefix + "-" + width + "-" + height;

        if (this.useCache) {
            String lastId = this.lastBackgroundId;
            if (lastId != null && lastId.equals(bigId)) {
                return;
            }

            File cacheDir = getCacheDir();
            // Cache files sit directly in the app cache directory and are named by the id.
            File file = new File(cacheDir, bigId);
            MultiCallback multiCallback;
            if (!file.exists()) {
                multiCallback = null;
            } else {
                // An existing file that fails to decode yields null, and the background is then
                // re-rendered.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                multiCallback = bitmap == null ? null : new MultiCallback(22, bitmap);
            }
            if (multiCallback != null) {
                Bitmap cached = (Bitmap) multiCallback.target;
                // A decoded bitmap goes to BackgroundTask on the UI thread, and the render is
                // skipped.
                ResponseUtils.runOnUiThreadSafe(this, new BackgroundTask(this, bigId, cached, 0));
                return;
            }
        }

        // On a cache miss or an undecodable file, the drawable and colour are resolved here on the
        // calling thread. CoverImageSaver then renders at width by height off the UI thread, with
        // ActionHandler of kind 0 as its callback.
        Resources resources = getResources();
        int bgResId = getBackgroundResId();

        Drawable d = resources.getDrawable(bgResId, null);
        Intrinsics.checkNotNull(d);

        int bgColorId = getBackgroundColorId();
        int color = getColor(bgColorId);

        ActionHandler callback = new ActionHandler(0, this);

        ResponseUtils.runInBackground(new CoverImageSaver(
                d,
                width,
                height,
                color,
                bigId,
                this,
                callback
        ));
    }
}
