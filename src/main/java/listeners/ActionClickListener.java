package listeners;

import android.view.View;

import com.norrenex.app.ui.archive.ArchiveListFragment;

/**
 * Click listeners chosen by kind. Kind 27 is the archive list's toolbar title: a tap scrolls the
 * list back to the top.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 27) {
            ((ArchiveListFragment) this.target).getRv().scrollToPosition(0);
        }
    }
}
