// The kinds of ActionClickListener3 that copy library internals and that nothing in the project creates, kept apart as they stood:
// Material's date picker click (kind 10) and camera-scan's flashlight click (kind 11). The class in ActionClickListener3.java
// points at the real libraries instead; this class stays out of the build.
package app.reader;

import android.view.View;

public final class ActionClickListener3LibraryKinds implements View.OnClickListener {
    public final void onClick(View v) {
        switch (this.kind) {
            case 10: {
                ((com.google.android.material.datepicker.n_2) this.target).m();
                throw null;
            }
            case 11: {
                ((com.king.camera.scan.g_2) this.target).onClickFlashlight();
            }
        }
    }
}
