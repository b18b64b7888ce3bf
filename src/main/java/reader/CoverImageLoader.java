/*
 * Starts a background image fetch through the Coil library and returns at once. invoke reads the
 * URL from the held ImageSource and builds a new ImageLoader plus a request whose data is that
 * URL. It then launches ImageLoadContinuation with both on the IO dispatcher. Every mode runs the
 * same steps, so the mode value does not change what happens.
 */
package reader;

import android.content.Context;

import app.base.AppContext;
import app.home.image.ImageLoadContinuation;
import app.image.ImageSource;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoverImageLoader implements Function0 {
    public final int mode;
    /**
     * Read only for its URL, once per invoke; if getImageUrl returns null, the check below throws
     * NullPointerException.
     */
    public final ImageSource imageSource;

    public CoverImageLoader(ImageSource imageSource, int mode) {
        this.mode = mode;
        this.imageSource = imageSource;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ImageSource imageSource = this.imageSource;
        switch (i) {
            case 0: {
                String imageUrl = imageSource.getImageUrl();
                Intrinsics.checkNotNullExpressionValue(imageUrl, "getImageUrl(...)");
                Context appContext = AppContext.getAppContext();
                // Each call builds its own ImageLoader from the application context rather than
                // reusing one.
                coil3.ImageLoader imageLoader = new coil3.ImageLoader.Builder(appContext).build();
                coil3.request.ImageRequest.Builder requestBuilder = new coil3.request.ImageRequest.Builder(AppContext.getAppContext());
                requestBuilder.data(imageUrl);
                coil3.request.ImageRequest request = requestBuilder.build();
                // The launch is not awaited: a new CoroutineScope on Dispatchers.IO runs
                // ImageLoadContinuation with the loader and request. EmptyCoroutineContext adds
                // nothing to that scope's context, and CoroutineStart.DEFAULT schedules the block
                // immediately, so invoke carries on before any loading happens.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadContinuation(imageLoader, request, null, 0));
                break;
            }
            case 1: {
                String imageUrl = imageSource.getImageUrl();
                Intrinsics.checkNotNullExpressionValue(imageUrl, "getImageUrl(...)");
                Context appContext = AppContext.getAppContext();
                coil3.ImageLoader imageLoader = new coil3.ImageLoader.Builder(appContext).build();
                coil3.request.ImageRequest.Builder requestBuilder = new coil3.request.ImageRequest.Builder(AppContext.getAppContext());
                requestBuilder.data(imageUrl);
                coil3.request.ImageRequest request = requestBuilder.build();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadContinuation(imageLoader, request, null, 0));
                break;
            }
            default: {
                String imageUrl = imageSource.getImageUrl();
                Intrinsics.checkNotNullExpressionValue(imageUrl, "getImageUrl(...)");
                Context appContext = AppContext.getAppContext();
                coil3.ImageLoader imageLoader = new coil3.ImageLoader.Builder(appContext).build();
                coil3.request.ImageRequest.Builder requestBuilder = new coil3.request.ImageRequest.Builder(AppContext.getAppContext());
                requestBuilder.data(imageUrl);
                coil3.request.ImageRequest request = requestBuilder.build();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadContinuation(imageLoader, request, null, 0));
                break;
            }
        }
        // Unit is returned as soon as the work is scheduled, whether or not the image later loads.
        return unit;
    }
}
