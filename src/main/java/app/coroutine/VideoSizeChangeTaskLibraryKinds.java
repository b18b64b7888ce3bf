// The kinds of VideoSizeChangeTask that copy library internals and that nothing in the project creates, kept apart as they stood:
// a library's size-state refresh (kind 1) and the view-size update of OpenImage's dots indicator (default kind). The class in
// VideoSizeChangeTask.java leaves the first to the library and calls the indicator itself; this class stays
// out of the build.
package app.coroutine;

import k0.SizeState;
import app.shared.ViewSize;

public final class VideoSizeChangeTaskLibraryKinds implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        int i = 1;
        switch (this.kind) {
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
                    ViewSize viewSize = standardOpenImageActivity.D;
                    if (viewSize != null) {
                        viewSize.width = i3;
                        viewSize.height = i2;
                        viewSize.update();
                        standardOpenImageActivity.H.w0(i2);
                    }
        }
    }
}
