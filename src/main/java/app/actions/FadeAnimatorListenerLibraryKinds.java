// The kinds of FadeAnimatorListener that copy library internals and that nothing in the project creates, kept apart as they stood:
// kind 1 (RecyclerView's fast scroller, w4.j) and the kind 2 constructor (a library delegate). The class in FadeAnimatorListener.java
// keeps kind 0; this class stays out of the build.
package app.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FadeAnimatorListenerLibraryKinds extends AnimatorListenerAdapter {

    private final int kind;
    private boolean flag;
    private final Object target;

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                w4.j scroller = (w4.j) target;
                // a cancelled animation only clears the flag
                if (flag) {
                    flag = false;
                } else if (((Float) scroller.z.getAnimatedValue()).floatValue() == 0.0f) {
                    scroller.A = 0;
                    scroller.l(0);
                } else {
                    scroller.A = 2;
                    scroller.s.invalidate();
                }
                break;
        }
    }

    public FadeAnimatorListenerLibraryKinds(z7.d_2 owner, boolean selected, v2.b_2 delegate) {
        this.kind = 2;
        this.flag = selected;
        this.target = delegate;
    }

    /**
     * Kind 1 starts with flag false, so the first normal end is not mistaken for a cancel.
     */
    public FadeAnimatorListenerLibraryKinds(w4.j scroller) {
        this.kind = 1;
        this.target = scroller;
        this.flag = false;
    }
}
