/*
 * Full-screen edge-to-edge activity whose finish fades the fragment container to transparent over
 * 300 ms before the activity really ends. The finishing flag keeps the override from starting a
 * second fade; the real finish is reached through finishDirectly, which needs a private instance
 * helper because a static method cannot call super.finish itself.
 */
package com.norrenex.app.ui.share;

import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentContainerView;

import actions.FinishAction;

import com.norrenex.app.R;

import androidx.appcompat.app.AppCompatActivity;

public final class ShareActivity extends AppCompatActivity {
    public boolean finishing;

    public static void finishDirectly(ShareActivity activity) {
        activity.callSuperFinish();
    }

    // Fades the content out before actually finishing; repeated calls are ignored.
    @Override
    public final void finish() {
        if (this.finishing) {
            return;
        }
        this.finishing = true;
        ((FragmentContainerView) findViewById(R.id.fragmentContainerView)).animate().alpha(0.0f).setDuration(300).withEndAction(
                new FinishAction(16, this)).start();
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558452);
        EdgeToEdge.enable(this);
        final Window window = this.getWindow();
        // Without a window only the bar styling is skipped; the content view is already set.
        if (window == null) {
            return;
        }
        // Contrast enforcement is turned off and both bars made fully transparent so the
        // edge-to-edge content shows through them.
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
    }
    private void callSuperFinish() {
        super.finish();
    }
}
