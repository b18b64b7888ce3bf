/*
 * Routes capture results by the kind fixed at construction. The target must match that kind:
 * onEvent casts it to an ImageMetadataReader for kind 0 and to a UseCaseCallbackGroup otherwise,
 * and a mismatch fails with a ClassCastException.
 */
package app.callbacks;

import app.camera.CaptureEventCallback;
import app.camera.CaptureResultInfo;
import app.camera.SessionSettings;
import app.capture.TaggedCaptureResult;
import app.capture.UseCaseCallbackGroup;
import app.imaging.CaptureResultImageInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Capture callback that either feeds results to an image reader (kind 0)
 * or forwards them to the callbacks of every use case in a group.
 */
public final class DispatchingCallback extends CaptureEventCallback {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(CaptureResultInfo event) {
        switch (this.kind) {
            case 0:
            {
                ImageMetadataReader holder = (ImageMetadataReader) this.target;
                // The closed check and the insert share the reader's lock, so no info is added
                // after the reader closes, and matchImages sees the new entry at once.
                synchronized (holder.lock) {
                    if (!holder.closed) {
                        holder.pendingImageInfos.put(event.getTagBundle(), new CaptureResultImageInfo(event));
                        holder.matchImages();
                    }
                }
                return;
            }
            default:
                Iterator iterator = ((HashSet<CameraUseCase>) ((UseCaseCallbackGroup) this.target).useCases).iterator();
                while (iterator.hasNext()) {
                    CameraUseCase item = (CameraUseCase) iterator.next();
                    SessionSettings layer = item.sessionSettings;
                    // Each callback gets a new TaggedCaptureResult that pairs the event with the
                    // tag bundle of its own use case's capture config.
                    Iterator iterator2 = ((List<CaptureEventCallback>) layer.captureConfig.callbacks).iterator();
                    while (iterator2.hasNext()) {
                        ((CaptureEventCallback) iterator2.next()).onEvent(new TaggedCaptureResult(event, layer.captureConfig.tagBundle));
                    }
                }
                return;
        }
    }
}
