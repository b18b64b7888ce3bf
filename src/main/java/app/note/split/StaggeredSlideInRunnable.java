/*
 * Slides each flagged image view in from horizontal position startX back to its laid-out place,
 * pairing views and flags by index; unflagged views are left alone. Each animation lasts 150 ms,
 * decelerates, fades to alpha 0.5, and then re-enables clicks through ViewVisibilityRunnable.
 */
package app.note.split;

import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StaggeredSlideInRunnable implements Runnable {
    public final List views;
    public final ArrayList flags;
    public final float startX;

    public StaggeredSlideInRunnable(List views, ArrayList flags, float startX) {
        this.views = views;
        this.flags = flags;
        this.startX = startX;
    }

    @Override
    public final void run() {
        Iterator iterator = views.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final ImageView view = (ImageView) item;
            // flags needs an entry for every view index and no null entries, or get or the
            // unboxing throws.
            Boolean flag = (Boolean) flags.get(index);

            if (flag) {
                // The offset puts the view's centre on startX. For example, left 100 and width 40
                // give a centre of 120, so a startX of 300 sets translationX to 180, which then
                // animates to 0.
                float currentX = view.getLeft() + (view.getWidth() / 2.0f);
                view.setTranslationX(startX - currentX);
                view.animate().translationX(0f).alpha(0.5f).setDuration(150L).setInterpolator(new DecelerateInterpolator()).withEndAction(new ViewVisibilityRunnable(view, 1)).start();
            }
            index = nextIndex;
        }
    }
}
