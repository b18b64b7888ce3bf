package camera;

import com.norrenex.app.ui.edit_content.EditContentActivity;

import kotlin.jvm.internal.Ref;

/**
 * A step that the editor screen posts once its link field has been filled from the incoming
 * text. Kind 5 checks that text again, so save is enabled when it holds a link; it is the only
 * kind the screen posts.
 */
public final class LinkInputRunnable implements Runnable {
    public final EditContentActivity activity;
    public final int kind;
    public final Ref.ObjectRef<String> linkText;

    public LinkInputRunnable(EditContentActivity activity, int kind, Ref.ObjectRef<String> linkText) {
        this.activity = activity;
        this.kind = kind;
        this.linkText = linkText;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String text = linkText.element;
        activity.updateLinkButton(text == null ? "" : text);
    }
}
