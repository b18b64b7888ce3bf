/*
 * Resets an image view after an animation, chosen by kind. Kind 0 hides it completely, with no
 * offset, zero alpha and clicking turned off. Any other kind only turns the enabled and clickable
 * states back on, leaving visibility, position and alpha as they are.
 */
package app.note.split;

import android.view.View;
import android.widget.ImageView;

public final class ViewVisibilityRunnable implements Runnable {
    public final int kind;
    public final ImageView target;

    public ViewVisibilityRunnable(ImageView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.setVisibility(View.GONE);
                target.setTranslationX(0.0f);
                target.setAlpha(0.0f);
                target.setEnabled(false);
                target.setClickable(false);
                break;
            default:
                target.setEnabled(true);
                target.setClickable(true);
                break;
        }
    }
}
