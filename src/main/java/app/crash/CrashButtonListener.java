/*
 * Click handler for crash-screen buttons; the constructor that is used fixes one of two actions.
 * The constructor taking an a_2 sets action 0, which finishes the activity, kills its own process
 * and exits with status 10. The one-argument constructor sets action 1, which builds a dialog with
 * error details that c_2.b derives from the activity's intent, plus a listener-less positive
 * button and a second button wired to ActionClickListener(6, activity).
 */
package app.crash;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.norrenex.app.ActionClickListener;

import app.startup.g_2;

import l5.c_2;

import n5.a_2;

public final class CrashButtonListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;
    public final int action;

    /**
     * The a_2 argument is never read; it only selects this constructor and so action 0.
     */
    public CrashButtonListener(DefaultErrorActivity activity, a_2 marker) {
        this.action = 0;
        this.activity = activity;
    }

    public CrashButtonListener(DefaultErrorActivity activity) {
        this.action = 1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode;
        switch (this.action) {
            case 0:
                requestCode = DefaultErrorActivity.a;
                Application application = c_2.a;
                this.activity.finish();
                // killProcess only sends a signal and may return first, so System.exit(10) still
                // follows as a second way out.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
            default:
                requestCode = DefaultErrorActivity.a;
                DefaultErrorActivity activity = this.activity;
                g_2 dialogBuilder = new g_2(activity);
                dialogBuilder.b(2131951766);
                String errorDetails = c_2.b(activity, activity.getIntent());
                dialogBuilder.a.f = errorDetails;
                TextView textView = (TextView) dialogBuilder.setPositiveButton(2131951763, null)
                        .a(2131951765, new ActionClickListener(6, activity)).c()
                        .findViewById(android.R.id.message);
                // If the built dialog has no message view, the text size stays at its default.
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because
                    // that method returns pixels.
                    textView.setTextSize(0, activity.getResources().getDimension(2131165288));
                    return;
                }
                return;
        }
    }
}
