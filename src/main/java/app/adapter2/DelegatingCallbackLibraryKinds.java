/*
 * Adapts one object to many callback interfaces. Each instance holds an integer kind and a public
 * target, and each interface method casts the target to the type it needs and forwards to it, so a
 * caller must pair a constructor with methods that match the stored target. Alongside the
 * forwarders sit helpers: image request option building with hardware bitmap checks and lifecycle
 * lookup, module size estimation and alignment pattern search over a bit matrix target, network
 * animation parsing with file caching, menu hover scheduling, and date and time picker syncing.
 * Among the interface methods only the picker listener branches on kind.
 */
package app.adapter2;

import widget.PickerListener;
import picker.PickerItem;
import picker.PickerUpdater;
import picker.TimePickerItem;
import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;
import java.util.Calendar;
import control.ServiceControl;
import loader.LoadCallback;
import futures.SuccessCallback;
import video.RenderListener;
import widget.MenuListener;
import app.view.walk.WindowInsetsListener;
import codec.CodecInput;
import imagetarget.ViewTarget;
import picker.InteractListener;
import widget.FontRunnable;
import animation.CompositionFactory;
import animation.LottieResult;
import app.callbacks.RateLimiter;
import app.charset.BitMatrix;
import app.dispatch.CacheDefaults;
import app.dispatch.CachePolicy;
import app.dispatch.CoroutineScopeHolder;
import app.dispatch.ImageRequest;
import app.dispatch.ImageRequestKeys;
import app.fetch.image.ImageOptions;
import app.fetch.image.RequestValues;
import app.tasks.DispatchRunnable;
import app.tasks.NamedThreadFactory;
import app.tasks.PagerHolder;
import app.view.walk.ViewCompatTags;
import app.view.walk.WindowInsetsCompat;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import barcode.NotFoundException;
import check.Checks;
import collect.CollectionUtils;
import collect.MapUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import common.ImageLoader;
import crypto.CryptoInfo;
import decode.SupportedConfigs;
import detector.AlignmentPattern;
import detector.AlignmentPatternFinder;
import detector.ResultPoint;
import factory.LazyFactory;
import fetch.NetworkFetcher;
import fonts.FontHelper;
import imagetarget.ViewTargetView;
import input.EditTextWrapper;
import logging.Logger;
import menu.CascadingMenuInfo;
import menu.CascadingMenuPopup;
import menu.MenuBuilder;
import menu.MenuItemHoverRunnable;
import menu.MenuItemImpl;
import sizing.Scale;
import sizing.Size;
import sizing.Target;
import threads.WorkerThreadFactory;
import timing.Defaults;
import transform.Transformations;
import video.EventDispatcher;
import video.RenderEventRunnable;
import video.VideoRenderer;
import work.TaskRunnable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * The kinds of DelegatingCallback that copy library internals and that nothing in the project creates,
 * kept apart from app/adapter2/DelegatingCallback.java as they stood: Coil's request building and
 * lifecycle lookup, EmojiCompat's loader thread, a rate limiter (kind 21), ViewPager2 paging, ExoPlayer's
 * video renderer and MediaCodec input, zxing's alignment pattern finder, CollapsingToolbarLayout's insets,
 * Lottie's network parsing, the date-time picker view's month and time listeners (kind 27 and the rest), AppCompat's cascading menu hover and the other constructors' kinds (0, 4, 7,
 * 25). They reach members that the real libraries keep private; the libraries themselves are in the
 * build. This class stays out of the build.
 */
final class DelegatingCallbackLibraryKinds implements
                   ServiceControl,
                   PickerListener,
                   LoadCallback,
                   SuccessCallback,
                   RenderListener,
                   MenuListener,
                   WindowInsetsListener,
                   CodecInput,
                   ViewTarget,
                   InteractListener,
                   FontRunnable {
    /**
     * Read only by the int constructor and by onPickerSelected, where 27 takes the month branch
     * and any other value the time branch.
     */
    public final int kind;
    /**
     * Every forwarding method casts this to its own expected type, so a target of the wrong type
     * fails with a ClassCastException at call time; the int constructor leaves it null for kind
     * 21.
     */
    public Object target;

    public DelegatingCallbackLibraryKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts from the view's context when the request target is view-backed, otherwise from the
     * request's own context. It then unwraps ContextWrapper base contexts until one implements
     * LifecycleOwner. It returns null when the chain reaches a context that is neither. A null
     * context also returns null, since it fails both instanceof checks.
     */
    public static Lifecycle findLifecycle(ImageRequest imageRequest) {
        Context context;
        ViewTarget requestTarget = imageRequest.target;
        if (requestTarget instanceof ViewTargetView) {
            context = ((ViewTargetView) requestTarget).view.getContext();
        } else {
            context = imageRequest.context;
        }
        while (!(context instanceof LifecycleOwner)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((LifecycleOwner) context).getLifecycle();
    }

    /**
     * 构建 ImageOptions
     */
    public CoroutineScopeHolder buildRequest(ImageRequest imageRequest, Target target) {
        // The context, size, scale, transformations and all three cache policies pass through
        // unchanged; only the bitmap config and the boolean flag in the extras can be rewritten
        // below.
        Context context = imageRequest.context;
        Size size = imageRequest.size;
        Scale scale = imageRequest.scale;
        Transformations transformations = imageRequest.transformations;
        CachePolicy memoryPolicy = imageRequest.memoryCachePolicy;
        CachePolicy diskPolicy = imageRequest.diskCachePolicy;
        CachePolicy networkPolicy = imageRequest.networkCachePolicy;
        Bitmap.Config config = (Bitmap.Config) RequestValues.resolve(imageRequest, ImageRequestKeys.bitmapConfigKey);
        boolean booleanValue =
                ((Boolean) RequestValues.resolve(imageRequest, ImageRequestKeys.booleanFlagKey))
                        .booleanValue();
        // The config counts as supported when the list under CacheDefaults.emptyState is empty, or
        // when SupportedConfigs.configs contains the requested config.
        boolean configSupported = ((List) RequestValues.resolve(imageRequest, CacheDefaults.emptyState)).isEmpty()
                || CollectionUtils.containsItem(SupportedConfigs.configs,
                (Bitmap.Config) RequestValues.resolve(imageRequest, ImageRequestKeys.bitmapConfigKey));
        // A HARDWARE config passes only if canUseHardwareBitmap agrees; any other config passes
        // here outright.
        boolean hardwareAllowed = ((Bitmap.Config) RequestValues.resolve(imageRequest, ImageRequestKeys.bitmapConfigKey)) != Bitmap.Config.HARDWARE
                || canUseHardwareBitmap(imageRequest, (Bitmap.Config) RequestValues.resolve(imageRequest, ImageRequestKeys.bitmapConfigKey));
        // Falls back to ARGB_8888 when either check fails. For example, HARDWARE requested for an
        // attached view without hardware acceleration resolves to ARGB_8888.
        Bitmap.Config resolvedConfig = (configSupported && hardwareAllowed) ? config : Bitmap.Config.ARGB_8888;
        // The flag stays true only if it was requested, the emptyState list is empty and the
        // resolved config is not ALPHA_8.
        boolean flag = booleanValue && ((List) RequestValues.resolve(imageRequest, CacheDefaults.emptyState)).isEmpty() && resolvedConfig != Bitmap.Config.ALPHA_8;
        Map defaultValues = imageRequest.defaults.extras.values;
        Map requestValues = imageRequest.extras.values;
        Intrinsics.checkNotNullParameter(defaultValues, "<this>");
        Intrinsics.checkNotNullParameter(requestValues, "map");
        // Defaults go in first and request extras are put over them, so a key present in both
        // keeps the request's value; LinkedHashMap preserves insertion order.
        AbstractMap merged = new LinkedHashMap(defaultValues);
        merged.putAll(requestValues);
        Map values = MapUtils.toMutableMap(merged);
        // The config is written only when it differs from what the request already resolves to; a
        // null resolved config removes the key instead of storing null.
        if (resolvedConfig != RequestValues.resolve(imageRequest, ImageRequestKeys.bitmapConfigKey)) {
            if (resolvedConfig != null) {
                values.put(ImageRequestKeys.bitmapConfigKey, resolvedConfig);
            } else {
                values.remove(ImageRequestKeys.bitmapConfigKey);
            }
        }
        // Stored only when the computed flag differs from the resolved one, so an unchanged flag
        // keeps resolving as it did before.
        if (flag != ((Boolean) RequestValues.resolve(imageRequest, ImageRequestKeys.booleanFlagKey)).booleanValue()) {
            values.put(ImageRequestKeys.booleanFlagKey, Boolean.valueOf(flag));
        }
        ImageOptions imageOptions = new ImageOptions(LazyFactory.immutableCopy(values));
        return new CoroutineScopeHolder(context, target, size, scale, null, transformations, memoryPolicy, diskPolicy, networkPolicy, imageOptions);
    }

    /**
     * Any non-HARDWARE config is allowed. HARDWARE first needs the hardwareAllowedKey value to be
     * true. It then passes for non-view targets, for views not attached to a window, and for
     * attached views that are hardware accelerated. Only an attached view without acceleration, or
     * a false key, is refused.
     */
    public static boolean canUseHardwareBitmap(ImageRequest imageRequest, Bitmap.Config config) {
        if (config == Bitmap.Config.HARDWARE) {
            if (((Boolean) RequestValues.resolve(imageRequest, ImageRequestKeys.hardwareAllowedKey)).booleanValue()) {
                ViewTarget requestTarget = imageRequest.target;
                if (!(requestTarget instanceof ViewTargetView)) {
                    return true;
                }
                View view = ((ViewTargetView) requestTarget).view;
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void dropFrame() {
        ((VideoRenderer) this.target).updateDroppedBufferCounters(0, 1);
    }

    @Override
    public void flush() {
    }

    /**
     * Runs the load on at most one background thread that idles 15 seconds before exiting.
     * allowCoreThreadTimeOut lets the pool shrink back to no threads. The executor itself is
     * handed to the runnable along with this callback and the loader.
     */
    @Override
    public void initialize(ImageLoader imageLoader) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor( 0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer", 0));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchRunnable(this, imageLoader, threadPoolExecutor, 0));
    }

    /**
     * Kind 21 returns with target still null. Every other kind stores a RateLimiter built from
     * Defaults.defaultLimit as its target.
     */
    public DelegatingCallbackLibraryKinds(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                return;
            default:
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                RateLimiter rateLimiter = new RateLimiter(Defaults.defaultLimit);
                this.target = rateLimiter;
                return;
        }
    }

    /**
     * Takes the current item from the view argument and calls c on the pager held by the target,
     * so the two may be different pagers. That call happens only while pager.r is true; item 3
     * gives 2, and item 0 passes -1. The method always returns true.
     */
    @Override
    public boolean onInteract(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        PagerHolder holder = (PagerHolder) this.target;
        int previousItem = viewPager.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) holder.pager;
        if (pager.r) {
            pager.c(previousItem, true);
        }
        return true;
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * checkValid runs on the output surface before it is handed on. The timestamp is taken when
     * the callback runs, not when the handler delivers the event. With no handler no event is
     * posted, but renderedFirstFrame is still set.
     */
    @Override
    public void onFirstFrame() {
        VideoRenderer videoRenderer = (VideoRenderer) this.target;
        Checks.checkValid(videoRenderer.outputSurface);
        EventDispatcher dispatcher = videoRenderer.eventDispatcher;
        Surface surface = videoRenderer.outputSurface;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new RenderEventRunnable(dispatcher, surface, SystemClock.elapsedRealtime()));
        }
        videoRenderer.renderedFirstFrame = true;
    }

    /**
     * Measures runs along the line in both directions, from the first point toward the second and
     * back. It treats each measurement as spanning 7 modules. A NaN side is dropped and the other
     * is divided by 7; two good sides are summed and divided by 14. For example, 70 and 84 give
     * 154 / 14 = 11. If both sides are NaN the result is NaN.
     */
    public float estimateModuleSize(ResultPoint resultPoint, ResultPoint resultPoint2) {
        int x = (int) resultPoint.x;
        int y = (int) resultPoint.y;
        int x2 = (int) resultPoint2.x;
        int y2 = (int) resultPoint2.y;
        float size = estimateModuleSizeOneWay(x, y, x2, y2);
        float size2 = estimateModuleSizeOneWay((int) resultPoint2.x, y2, (int) resultPoint.x, y);
        if (Float.isNaN(size)) {
            return size2 / 7.0f;
        }
        if (Float.isNaN(size2)) {
            return size / 7.0f;
        }
        return (size + size2) / 14.0f;
    }

    /**
     * Adds the run measured toward the end point to a run measured in the mirrored direction,
     * clipped to the matrix. It subtracts 1 because the start pixel is counted in both runs.
     */
    public float estimateModuleSizeOneWay(int fromX, int fromY, int toX, int toY) {
        BitMatrix bitMatrix = (BitMatrix) this.target;
        float length = measureLineLength(fromX, fromY, toX, toY);
        // 反方向延伸，超出边界时按比例缩短
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scaleX;
        // Clipping at the left edge, fromX 10 and otherToX -10 give scaleX 10 / 20 = 0.5, and x is
        // clamped to 0. The y offset below is then shrunk by the same factor so the point stays on
        // the line.
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = bitMatrix.width;
            // Clipping at the right edge, width 100, fromX 90 and otherToX 110 give scaleX (99 -
            // 90) / 20 = 0.45, and x is clamped to 99.
            if (otherToX >= width) {
                scaleX = (float) (width - 1 - fromX) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scaleX = 1.0f;
            }
        }
        float startY = fromY;
        int projectedY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        // When the projected y falls above the top, otherToY stays 0 and scaleY shrinks the x span
        // instead. For example, fromY 5 and projectedY -15 give 5 / 20 = 0.25.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = bitMatrix.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0f;
            }
        }
        // The x end is scaled by scaleY so a clamped y keeps the point on the line.
        return measureLineLength(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + length - 1.0f;
    }

    /**
     * The states count black, then white, then black. It returns the distance from the start to
     * the first white pixel after the second black run. If the line ends while still in state 2,
     * it returns the whole line length. It returns NaN when the line ends before reaching state 2.
     */
    public float measureLineLength(int fromX, int fromY, int toX, int toY) {
        // Bresenham 画线，统计黑-白-黑三段的长度
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int deltaY = endY - startY;
        int dy = Math.abs(deltaY);
        // Starting the error at minus half of dx places each y step at the midpoint between
        // pixels.
        int error = -dx / 2;
        int xstep = startX < endX ? 1 : -1;
        int ystep = startY < endY ? 1 : -1;
        // One past the end, so the end pixel itself is visited.
        int xLimit = endX + xstep;
        int x = startX;
        int y = startY;
        int state = 0;
        while (x != xLimit) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // The state advances when the pixel's colour is the opposite of what the state
            // expects. In state 0 a white pixel moves on, in state 1 a black one, and in state 2 a
            // white one ends the walk.
            if ((state == 1) == ((BitMatrix) this.target).get(realX, realY)) {
                if (state == 2) {
                    double distX = x - startX;
                    double distY = y - startY;
                    return (float) Math.sqrt(distY * distY + distX * distX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Stops once y has reached the end row and would step past it.
                if (y == endY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
            x += xstep;
        }
        if (state != 2) {
            return Float.NaN;
        }
        // The full-length case measures to xLimit, one past the end, so a walk from x 0 to 10 uses
        // distX 11.
        double distX = xLimit - startX;
        double distY = deltaY;
        return (float) Math.sqrt(distY * distY + distX * distX);
    }

    /**
     * Searches a window of allowance times moduleSize pixels around (x, y), clamped to the matrix.
     * It throws NotFoundException when the clamped width or height is under 3 modules. For
     * example, moduleSize 4 and allowance 4 give a range of 16, and each side must keep at least
     * 12 pixels.
     */
    public AlignmentPattern locateAlignmentPattern(float moduleSize, int x, int y, float allowance) throws NotFoundException {
        int range = (int) (allowance * moduleSize);
        int left = Math.max(0, x - range);
        BitMatrix bitMatrix = (BitMatrix) this.target;
        int searchWidth = Math.min(bitMatrix.width - 1, x + range) - left;
        float minSize = 3.0f * moduleSize;
        if (searchWidth < minSize) {
            throw NotFoundException.create();
        }
        int top = Math.max(0, y - range);
        int searchHeight = Math.min(bitMatrix.height - 1, y + range) - top;
        if (searchHeight < minSize) {
            throw NotFoundException.create();
        }
        BitMatrix image = (BitMatrix) this.target;
        AlignmentPatternFinder alignmentFinder = new AlignmentPatternFinder(image, left, top, searchWidth, searchHeight, moduleSize);
        int startX = alignmentFinder.startX;
        int maxX = alignmentFinder.width + startX;
        int height = alignmentFinder.height;
        int middleY = height / 2 + alignmentFinder.startY;
        // Index 0 counts white before the centre, 1 the black centre, and 2 the white after it.
        int[] stateCount = new int[3];
        for (int row = 0; row < height; row++) {
            // 从中间行开始向上下交替搜索
            int currentY = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int currentX = startX;
            // Leading white is skipped so that a white run cut off by the window edge is not
            // counted as the first state.
            while (currentX < maxX && !image.get(currentX, currentY)) {
                currentX++;
            }
            int currentState = 0;
            while (currentX < maxX) {
                if (image.get(currentX, currentY)) {
                    if (currentState == 1) {
                        stateCount[1] = stateCount[1] + 1;
                    } else if (currentState == 2) {
                        if (alignmentFinder.isValidCrossCheck(stateCount)) {
                            AlignmentPattern crossCheckVertical = alignmentFinder.crossCheckVertical(currentY, currentX, stateCount);
                            if (crossCheckVertical != null) {
                                return crossCheckVertical;
                            }
                        }
                        // A failed candidate is shifted along: its trailing white becomes the next
                        // leading white, and the black pixel just read starts a new centre count
                        // of 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState] = stateCount[currentState] + 1;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState] = stateCount[currentState] + 1;
                }
                currentX++;
            }
            // A run still open at the window edge is checked too, with maxX as its end.
            if (alignmentFinder.isValidCrossCheck(stateCount)) {
                AlignmentPattern crossCheckVertical2 = alignmentFinder.crossCheckVertical(currentY, maxX, stateCount);
                if (crossCheckVertical2 != null) {
                    return crossCheckVertical2;
                }
            }
        }
        // If no row confirms a pattern, falls back to the first entry the finder has stored in
        // possibleCenters. It throws only when that list is empty.
        ArrayList possibleCenters = alignmentFinder.possibleCenters;
        if (!possibleCenters.isEmpty()) {
            return (AlignmentPattern) possibleCenters.get(0);
        }
        throw NotFoundException.create();
    }

    @Override
    public void onFrameRendered() {
    }

    /**
     * The success value is ignored; the target task simply runs.
     */
    @Override
    public void onSuccess(Object obj) {
        ((TaskRunnable) this.target).run();
    }

    /**
     * The buffer offset is always 0, so data must start at the beginning of the input buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Passes the framework's own crypto info held inside the wrapper, also at offset 0.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    /**
     * Keeps the insets only when the layout fits system windows, and otherwise stores null. A
     * relayout is requested only when the stored value changes by Objects.equals, so null followed
     * by null is no change. The returned insets always have the system window insets consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap weakHashMap = ViewCompatTags.tags;
        WindowInsetsCompat newInsets = null;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            newInsets = windowInsetsCompat;
        }
        if (!Objects.equals(collapsingToolbarLayout.A, newInsets)) {
            collapsingToolbarLayout.A = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.impl.consumeSystemWindowInsets();
    }

    /**
     * Picks the format from the content type, with null treated as JSON, or from the URL path with
     * the query cut off, so a.lottie?v=2 counts as a.lottie. Zip types or .lottie give ZIP, gzip
     * types or .tgs give GZIP, and anything else gives JSON. With a cache key, the stream is first
     * written to a cache file and parsed from that file. Without one, it is parsed directly with
     * no cache name.
     */
    public LottieResult parseAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        LottieResult lottieResult;
        CacheFormat cacheFormat;
        CacheDispatcher cacheDispatcher = (CacheDispatcher) this.target;
        if (contentType == null) {
            contentType = "application/json";
        }
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            Logger.reset();
            CacheFormat zipFormat = CacheFormat.ZIP;
            if (cacheKey != null) {
                File cacheFile = cacheDispatcher.writeToCache(url, inputStream, zipFormat);
                lottieResult = CompositionFactory.fromZip(context, new ZipInputStream(new FileInputStream(cacheFile)), url);
            } else {
                lottieResult = CompositionFactory.fromZip(context, new ZipInputStream(inputStream), null);
            }
            cacheFormat = zipFormat;
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            Logger.reset();
            CacheFormat gzipFormat = CacheFormat.GZIP;
            if (cacheKey != null) {
                File cacheFile = cacheDispatcher.writeToCache(url, inputStream, gzipFormat);
                lottieResult = CompositionFactory.fromStream(new GZIPInputStream(new FileInputStream(cacheFile)), url);
            } else {
                lottieResult = CompositionFactory.fromStream(new GZIPInputStream(inputStream), null);
            }
            cacheFormat = gzipFormat;
        } else {
            Logger.reset();
            CacheFormat jsonFormat = CacheFormat.JSON;
            if (cacheKey != null) {
                File cacheFile = cacheDispatcher.writeToCache(url, inputStream, jsonFormat);
                lottieResult = CompositionFactory.fromStream(new FileInputStream(cacheFile.getAbsolutePath()), url);
            } else {
                lottieResult = CompositionFactory.fromStream(inputStream, null);
            }
            cacheFormat = jsonFormat;
        }
        // After a parse that yields a composition under a cache key, every .temp in the file's
        // absolute path is removed to form the final name. A failed rename only logs a warning,
        // and the result is returned either way.
        if (!(cacheKey == null || lottieResult.composition == null)) {
            String cacheFileName = CacheDispatcher.cacheFileName(url, cacheFormat, true);
            File file = new File(cacheDispatcher.getNetworkCacheDir(), cacheFileName);
            File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renameTo = file.renameTo(renamedFile);
            renamedFile.toString();
            Logger.reset();
            if (!renameTo) {
                Logger.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + renamedFile.getAbsolutePath() + ".");
            }
        }
        return lottieResult;
    }

    /**
     * The typeface itself is not passed on; the helper refreshes with false only when canApply
     * accepts it.
     */
    @Override
    public void applyTypeface(Typeface font) {
        FontHelper fontHelper = (FontHelper) this.target;
        if (fontHelper.canApply(font)) {
            fontHelper.refresh(false);
        }
    }

    /**
     * Clears all pending callbacks first, since a null token matches everything. It then finds the
     * hovered menu in showingMenus by identity. A menu not in the list schedules nothing.
     * Otherwise a runnable is posted 200 ms later with the next showing menu, or null if the
     * hovered menu is last, and the menu serves as the token.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((CascadingMenuInfo) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        CascadingMenuInfo nextInfo = index < showingMenus.size() ? (CascadingMenuInfo) showingMenus.get(index) : null;
        handler.postAtTime(new MenuItemHoverRunnable(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingMenuPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 0; the cache dispatcher becomes the target that parseAnimation casts.
     */
    public DelegatingCallbackLibraryKinds(CacheDispatcher cacheDispatcher, NetworkFetcher fetcher) {
        this.kind = 0;
        this.target = cacheDispatcher;
    }

    public DelegatingCallbackLibraryKinds(EditText editText) {
        this.kind = 7;
        this.target = new EditTextWrapper(editText);
    }

    /**
     * Kind 4 stores the application context obtained from the argument, not the passed context
     * itself.
     */
    public DelegatingCallbackLibraryKinds(Context context) {
        this.kind = 4;
        this.target = context.getApplicationContext();
    }

    public DelegatingCallbackLibraryKinds(WorkerThreadFactory threadFactory) {
        this.kind = 25;
        // No core threads and no thread limit. SynchronousQueue hands each task to an idle thread
        // or starts a new one, and idle threads exit after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Kind 27 treats the event as a month change and any other kind as a time change. In each
     * branch, when the f check passes, the position returned by g may differ from the selection.
     * In that case the matching picker is moved to that position and the method returns without
     * touching the calendar.
     */
    @Override
    public void onPickerSelected(PickerView pickerView, int previousPosition, int selectedPosition) {
        switch (this.kind) {
            case 27:
                PickerUpdater pickerUpdater = (PickerUpdater) this.target;
                DateTimePickerView dateTimePickerView = pickerUpdater.view;
                int monthPosition;
                if (DateTimePickerView.f(dateTimePickerView, 1)) {
                    monthPosition = DateTimePickerView.g(dateTimePickerView, pickerView, dateTimePickerView.e.get(2));
                } else {
                    monthPosition = selectedPosition;
                }
                if (selectedPosition != monthPosition) {
                    dateTimePickerView.g.setSelectedItemPosition(monthPosition);
                    return;
                }
                PickerItem monthItem = (PickerItem) pickerView.getAdapter().a(selectedPosition);
                PickerItem dayItem = (PickerItem) dateTimePickerView.h.getAdapter().a(dateTimePickerView.h.getSelectedItemPosition());
                // Works on a copy with the day set to 1, so getActualMaximum reports the new
                // month's length without the held calendar rolling over.
                Calendar calendar = (Calendar) dateTimePickerView.e.clone();
                calendar.set(5, 1);
                calendar.set(2, monthItem.value);
                int maxDay = calendar.getActualMaximum(5);
                // Clamps the day before changing the month. For example, day 31 switching to
                // February in a non-leap year gives maxDay 28, so the day becomes 28 first instead
                // of spilling into March.
                if (maxDay < dayItem.value) {
                    dateTimePickerView.e.set(5, maxDay);
                }
                dateTimePickerView.e.set(2, monthItem.value);
                DateTimePickerView.e(dateTimePickerView, 1);
                dateTimePickerView.h.f();
                return;
            default:
                DateTimePickerView timePickerView = (DateTimePickerView) this.target;
                Calendar current = timePickerView.e;
                int minuteStep = timePickerView.m;
                // Converts the held time into step slots from midnight: 13:45 with a 15-minute
                // step is 825 / 15 = slot 55.
                int slot = (current.get(11) * 60 + current.get(12)) / minuteStep;
                int slotPosition;
                if (DateTimePickerView.f(timePickerView, 6)) {
                    slotPosition = DateTimePickerView.g(timePickerView, pickerView, slot);
                } else {
                    slotPosition = selectedPosition;
                }
                if (selectedPosition != slotPosition) {
                    timePickerView.l.setSelectedItemPosition(slotPosition);
                    return;
                }
                PickerItem timeItem = (TimePickerItem) pickerView.getAdapter().a(selectedPosition);
                // Moves the held time by whole steps. Selecting slot 57 while at slot 55 adds (57
                // - 55) * 15 = 30 minutes.
                timePickerView.e.add(12, (timeItem.value - slot) * timePickerView.m);
                timePickerView.n = 0;
                return;
        }
    }
}
