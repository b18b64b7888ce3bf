/*
 * Gathers static helpers and callback bodies in one class whose variant field picks what some
 * callbacks do. A queue of timeout nodes, ordered by deadline and hanging off TimeoutNode's static
 * head, is shared by two methods. scheduleTimeout inserts nodes while holding TimeoutNode.lock and
 * starts a daemon watchdog thread the first time it runs. takeNext unlinks expired nodes but takes
 * no lock of its own, so its caller is expected to hold that same lock. decodeHex, encodeUtf8 and
 * toPath turn strings into byte holders and paths, while openImageViewer and installProfile pass
 * their results to the callback objects they are given.
 */
package app.profile.librarykinds;

/**
 * The kinds of ProfileInstallHelper that copy library internals and that nothing in the project
 * creates, kept apart from app/profile/ProfileInstallHelper.java as they stood: okio's timeout
 * watchdog queue, ByteString and Path helpers, the profile installer's diagnostics log, and the
 * image viewer's downloader and image-size lookup (kinds 16, 19 and 22). They reach
 * members that the real libraries keep private. A second copy of the class: it stays out of the
 * build.
 */
final class ProfileInstallHelper implements diagnostics.ArgumentHelper, app.layout.side.SideListener, http.ResultCallback, imageload.InstallCallback, app.account.net.KindleBindListener {
    // Selects which of the shared behaviours the callbacks below run.
    public final int variant;

    /**
     * Sets only the variant; the other two constructors fix it at 16 and 19.
     */
    public ProfileInstallHelper(int variant) {
        this.variant = variant;
    }

    // Inserts the node into the watchdog queue, which is kept ordered by deadline.
    public static final void scheduleTimeout(io.TimeoutNode node, long timeoutNanos, boolean hasDeadline) {
        // The lock serialises every change to the shared queue and covers the lazy creation of the
        // head, so two first callers cannot both start a watchdog.
        java.util.concurrent.locks.ReentrantLock reentrantLock = io.TimeoutNode.lock;
        reentrantLock.lock();
        try {
        // The head is a sentinel with no deadline; the daemon flag keeps the watchdog thread from
        // holding the process open.
        if (io.TimeoutNode.head == null) {
            io.TimeoutNode.head = new io.TimeoutNode();
            io.WatchdogThread watchdogThread = new io.WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline the earlier one wins: now 1000, timeoutNanos 500 and
        // remainingNanos() 1300 give min(500, 300) + 1000 = 1300. With a timeout only, the
        // deadline is now plus the timeout; with a deadline only, it is remainingNanos() itself;
        // with neither, it throws AssertionError.
        if (timeoutNanos != 0 && hasDeadline) {
            node.timeoutAt = java.lang.Math.min(timeoutNanos, node.remainingNanos() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            node.timeoutAt = nanoTime + timeoutNanos;
        } else {
            if (!hasDeadline) {
                throw new java.lang.AssertionError();
            }
            node.timeoutAt = node.remainingNanos();
        }
        // Both sides of each comparison are measured from now, since System.nanoTime values are
        // only meaningful as differences.
        long remainingNanos = node.timeoutAt - nanoTime;
        io.TimeoutNode previous = io.TimeoutNode.head;
        runtime.Intrinsics.checkNotNull(previous);
        io.TimeoutNode following;
        // Walks on until the next node is due strictly later, so equal deadlines keep insertion
        // order: a node due in 300 goes after nodes due in 100 and 300 and before one due in 400.
        while (true) {
            following = previous.next;
            if (following == null || remainingNanos < following.timeoutAt - nanoTime) {
                break;
            }
            runtime.Intrinsics.checkNotNull(following);
            previous = following;
        }
        node.next = following;
        previous.next = node;
        // Only an insert at the front changes the earliest deadline, so only then is the thread
        // waiting on the condition woken to recompute its wait.
        if (previous == io.TimeoutNode.head) {
            io.TimeoutNode.condition.signal();
        }
        } finally {
            reentrantLock.unlock();
        }
    }

    // Removes and returns the next expired node; returns the head itself once the queue stayed idle long enough.
    public static io.TimeoutNode takeNext() throws java.lang.InterruptedException {
        io.TimeoutNode head = io.TimeoutNode.head;
        runtime.Intrinsics.checkNotNull(head);
        io.TimeoutNode first = head.next;
        // With an empty queue it returns null if a node arrived during the wait or if less than
        // IDLE_THRESHOLD_NANOS passed.
        if (first == null) {
            long nanoTime = System.nanoTime();
            io.TimeoutNode.condition.await(io.TimeoutNode.IDLE_TIMEOUT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
            io.TimeoutNode headAfterWait = io.TimeoutNode.head;
            runtime.Intrinsics.checkNotNull(headAfterWait);
            if (headAfterWait.next != null || System.nanoTime() - nanoTime < io.TimeoutNode.IDLE_THRESHOLD_NANOS) {
                return null;
            }
            return io.TimeoutNode.head;
        }
        long nanoTime2 = System.nanoTime();
        long remainingNanos = first.timeoutAt - nanoTime2;
        // A first node that is not yet due means a timed wait and a null result, so the caller
        // loops; an earlier node inserted meanwhile signals and cuts the wait short.
        if (remainingNanos > 0) {
            io.TimeoutNode.condition.await(remainingNanos, java.util.concurrent.TimeUnit.NANOSECONDS);
            return null;
        }
        io.TimeoutNode currentHead = io.TimeoutNode.head;
        runtime.Intrinsics.checkNotNull(currentHead);
        // Unlinks the expired first node and clears its next pointer so it holds no part of the
        // queue, then marks it with state 2.
        currentHead.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    public static io.Sink decodeHex(java.lang.String hex) {
        // Each byte takes two hex digits, high one first, as (d1 << 4) + d2, so an odd length is
        // rejected; digits 4 and 10 give 74.
        if (hex.length() % 2 != 0) {
            throw new java.lang.IllegalArgumentException(("Unexpected hex string: " + hex).toString());
        }
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            int high = internal.HexUtils.decodeHexDigit(hex.charAt(i2)) << 4;
            char charAt = hex.charAt(i2 + 1);
            bytes[i] = (byte) (internal.HexUtils.decodeHexDigit(charAt) + high);
        }
        return new io.Sink(bytes);
    }

    public static io.Sink encodeUtf8(java.lang.String value) {
        runtime.Intrinsics.checkNotNullParameter(value, "<this>");
        // The bytes and the original string are both kept on the sink, the string in its utf8
        // field.
        byte[] bytes = value.getBytes(text.Charsets.UTF_8);
        runtime.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        io.Sink sink = new io.Sink(bytes);
        sink.utf8 = value;
        return sink;
    }

    public static okio.Path toPath(java.lang.String value) {
        runtime.Intrinsics.checkNotNullParameter(value, "<this>");
        io.Sink slash = internal.FileSystemHolder.SLASH;
        io.Buffer buffer = new io.Buffer();
        // The string is copied into a fresh Buffer as UTF-8 before the conversion reads it.
        buffer.writeUtf8(value);
        return internal.FileSystemHolder.toPath(buffer, false);
    }

    @Override
    public void openImageViewer(com.flyjingfish.openimagelib.StandardOpenImageActivity activity, com.flyjingfish.openimagelib.StandardOpenImageActivity ownerActivity, media.ImageData imageData, media.CalendarBinding calendarBinding) {
        // Sources of type 2 are fetched by their video url and all others by their image url; that
        // url is both the request data and the observer's key.
        String header = imageData.source.getType() == 2 ? imageData.source.getVideoUrl() : imageData.source.getImageUrl();
        java.util.concurrent.ExecutorService executorService = imagehelper.MediaDownloader.EXECUTOR;
        calendarBinding.onStart();
        java.util.HashMap concurrentMap = new java.util.HashMap();
        // The random key ties the progress callback and the request listener to this call's map
        // entry, which holds the binding started just above.
        String imageLoadKey = java.util.UUID.randomUUID().toString();
        concurrentMap.put(imageLoadKey, calendarBinding);
        ownerActivity.getLifecycle().addObserver(new imagehelper.DownloadLifecycleObserver(concurrentMap, header, 0));
        app.fetch.image.ImageOverlay imageOverlay = app.fetch.image.DateOverlay.get(activity);
        app.dispatch.ImageRequestBuilder imageRequestBuilder = new app.dispatch.ImageRequestBuilder(activity);
        imageRequestBuilder.data = header;
        app.ui.handler.AccessibilityCollection accessibilityCollection = app.dispatch.ImageRequestKeys.collection;
        androidx.lifecycle.Lifecycle lifecycle = ownerActivity.getLifecycle();
        // The owner activity's lifecycle rides in the request extras; the observer added above
        // gets the same map and url.
        imageRequestBuilder.extras().set(app.dispatch.ImageRequestKeys.LIFECYCLE, lifecycle);
        imageRequestBuilder.cacheStrategy = app.dispatch.CacheStrategy.DISABLED;
        imageRequestBuilder.listener = new imagehelper.DownloadRequestListener(activity, imageData, concurrentMap, imageLoadKey);
        imageRequestBuilder.progressListener = new callbacks.KeyedCallback(13, concurrentMap, imageLoadKey, false);
        app.dispatch.ImageRequest request = imageRequestBuilder.build();
        app.fetch.image.TaskActionClickListener taskActionClickListener = (app.fetch.image.TaskActionClickListener) imageOverlay;
        // The overlay found for the activity is cast to TaskActionClickListener to enqueue the
        // request; any other overlay type throws ClassCastException.
        taskActionClickListener.enqueue(request);
    }

    @Override
    public void logCompressedProfile() {
        // Variant 8 logs nothing; every other variant logs this diagnostic at debug level.
        switch (this.variant) {
            case 8:
                break;
            default:
                android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public void logResult(int code, java.lang.Object data) {
        switch (this.variant) {
            case 8:
                break;
            default:
                java.lang.String message = "";
                // Code 9 and any unlisted code leave the message empty.
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them
                // data must be a Throwable or null; other codes log at debug level and ignore
                // data.
                if (code != 6 && code != 7 && code != 8) {
                    android.util.Log.d("ProfileInstaller", message);
                    return;
                } else {
                    android.util.Log.e("ProfileInstaller", message, (java.lang.Throwable) data);
                    return;
                }
        }
    }

    public void installProfile(android.content.Context context, java.lang.String url, imageload.InstallResultCallback installResultCallback) {
        // Variant 22 downloads the url and reports through DownloadedImageCallback; every other
        // variant resolves the image's size instead.
        switch (this.variant) {
            case 22:
                imagehelper.MediaDownloader.load(context, url, new imagehelper.DownloadedImageCallback(context, url, installResultCallback));
                return;
            default:
                java.util.concurrent.ExecutorService executorService = imagehelper.ImageSizeExecutor.EXECUTOR;
                imagehelper.ImageSizeCallback runnable = new imagehelper.ImageSizeCallback(context, url, installResultCallback);
                // Http urls reach the callback at once on the calling thread, with
                // Integer.MIN_VALUE for both dimensions and true as the flag.
                if (urls.ContentUtils.isHttpUrl(url)) {
                    // Size is left unknown for these URLs instead of being measured in the background.
                    runnable.onSizeResolved(url, new int[]{Integer.MIN_VALUE, Integer.MIN_VALUE}, true);
                    return;
                } else {
                    // Other urls are measured on ImageSizeExecutor by a task that is given the
                    // same callback.
                    imagehelper.ImageSizeExecutor.EXECUTOR.submit(new app.tasks.DispatchRunnable(context, url, runnable, 20));
                    return;
                }
        }
    }

    public ProfileInstallHelper(android.content.Context context) {
        // Fixes variant 16; the context is not stored.
        this.variant = 16;
        context.getApplicationContext();
    }

    public ProfileInstallHelper(component.ComponentHolder componentHolder) {
        // Fixes variant 19; the ServiceLookup fetched from the holder is not stored.
        this.variant = 19;
        service.ServiceLookup serviceLookup = (service.ServiceLookup) componentHolder.get(service.ServiceLookup.class);
    }
}
