// The first commit's ScrollListener as it stood, kept apart for the parts of it that copy library internals:
// RecyclerView FastScroller's own scroll listener (the default kind). The class in ScrollListener.java points at the real libraries instead; this class
// stays out of the build.
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dispatches RecyclerView scroll callbacks by type: type 0 treats owner as a FollowUpFragment and
 * refreshes its scroll hint, and any other type treats owner as a w4.j and recomputes its two axes
 * from the RecyclerView's current offsets.
 */
final class ScrollListenerLibraryKinds extends w4.q0_2 {

    public final int type;
    public final Object owner;

    public ScrollListenerLibraryKinds(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                ((FollowUpFragment) this.owner).updateScrollHint();
                return;

            default:
                w4.j scroller = (w4.j) this.owner;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int minRange = scroller.a;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // An axis counts as scrollable only when the content range exceeds the visible
                // size and that size is at least scroller.a; for example, range 4000, height 1000
                // and a 48 gives true.
                scroller.t = verticalRange - height > 0 && height >= minRange;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean canScrollHorizontally = horizontalRange - width > 0 && width >= minRange;
                scroller.u = canScrollHorizontally;
                boolean canScrollVertically = scroller.t;
                // With neither axis scrollable, l(0) runs only when v is not already 0, and no
                // position or length is recomputed.
                if (!canScrollVertically && !canScrollHorizontally) {
                    if (scroller.v != 0) {
                        scroller.l(0);
                    }
                    return;
                }
                if (canScrollVertically) {
                    float heightF = height;
                    // Integer and float math, traced: height 1000, offset 500, range 4000 gives l
                    // = (500 + 500) * 1000 / 4000 = 250 and k = min(1000, 1000000 / 4000) = 250.
                    scroller.l = (int) ((heightF / 2.0f + verticalOffset) * heightF / verticalRange);
                    scroller.k = Math.min(height, height * height / verticalRange);
                }
                if (scroller.u) {
                    float widthF = width;
                    scroller.o = (int) ((widthF / 2.0f + horizontalOffset) * widthF / horizontalRange);
                    scroller.n = Math.min(width, width * width / horizontalRange);
                }
                // Only states 0 and 1 move to 1 here; any other state is left as it is.
                int state = scroller.v;
                if (state == 0 || state == 1) {
                    scroller.l(1);
                }
                return;
        }
    }
}
