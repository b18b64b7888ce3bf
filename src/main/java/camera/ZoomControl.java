/*
 * Tracks the camera zoom ratio and the request waiting on it, within the zoom-ratio range read
 * from the camera characteristics. setZoomRatio records a new ratio and completer.
 * applyRequestOptions writes the current ratio into each capture request. onCaptureResult
 * completes the completer once a result's request carries the pending ratio. reset sets the ratio
 * back to 1.0 and fails any waiting completer.
 */
package camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import callbacks.CameraOperationException;
import callbacks.RequestOptionsBuilder;

import compat.CameraProperties;

import futures.Completer;

public final class ZoomControl implements ZoomControlApi {
    public final CameraProperties cameraProperties;
    public Completer completer;
    /**
     * Read once in the constructor; getMinZoom and getMaxZoom unbox its bounds as Float.
     */
    public final Range zoomRange;
    public float zoomRatio = 1.0f;
    /**
     * Ratio that a waiting completer is matched against; only setZoomRatio changes it, so reset
     * leaves it as it was.
     */
    public float pendingZoomRatio = 1.0f;

    public ZoomControl(CameraProperties cameraProperties) {
        this.cameraProperties = cameraProperties;
        this.zoomRange = (Range) cameraProperties.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override // camera.ZoomControlApi
    public Rect getSensorRect() {
        return (Rect) this.cameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    }

    @Override // camera.ZoomControlApi
    public void setZoomRatio(float zoomRatio, Completer retCompleter) {
        this.zoomRatio = zoomRatio;
        Completer completer = this.completer;
        // An earlier request that has not yet been confirmed is failed, so only the newest
        // completer can ever be completed.
        if (completer != null) {
            completer.setException(new CameraOperationException("There is a new zoomRatio being set"));
        }
        this.pendingZoomRatio = this.zoomRatio;
        this.completer = retCompleter;
    }

    @Override // camera.ZoomControlApi
    public void reset() {
        this.zoomRatio = 1.0f;
        Completer completer = this.completer;
        if (completer != null) {
            completer.setException(new CameraOperationException("Camera is not active."));
            this.completer = null;
        }
    }

    @Override // camera.ZoomControlApi
    public float getMaxZoom() {
        return ((Float) this.zoomRange.getUpper()).floatValue();
    }

    @Override // camera.ZoomControlApi
    public float getMinZoom() {
        return ((Float) this.zoomRange.getLower()).floatValue();
    }

    @Override // camera.ZoomControlApi
    public void applyRequestOptions(RequestOptionsBuilder requestOptionsBuilder) {
        requestOptionsBuilder.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(this.zoomRatio));
    }

    @Override // camera.ZoomControlApi
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Float f;
        if (this.completer != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                f = null;
            } else {
                f = (Float) request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }
            // Uses exact float equality. For example, after setting 2.0, a result whose request
            // carries 2.0 completes the completer, while results from older requests at 1.5 are
            // skipped and the completer keeps waiting.
            if (f != null && this.pendingZoomRatio == f.floatValue()) {
                this.completer.set(null);
                this.completer = null;
            }
        }
    }
}
