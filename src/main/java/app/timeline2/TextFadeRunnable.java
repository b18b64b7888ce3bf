/*
 * Finishes placing the tooltip after a delay. When it runs, it acts only if the tooltip it was
 * made for is still the fragment's current tooltip and is still attached. It moves the view to its
 * final position, then either plays an enter animation that rises from the dot offset while fading
 * in, or snaps the view to full opacity with no offset.
 */
package app.timeline2;

import android.widget.TextView;

public final class TextFadeRunnable
implements Runnable {
    public final CalendarFragment host;
    public final TextView textView;
    public final float finalX;
    public final float finalY;
    public final boolean animateEnter;

    public TextFadeRunnable(CalendarFragment calendarFragment, TextView textView, float finalX, float finalY, boolean animateEnter) {
        this.host = calendarFragment;
        this.textView = textView;
        this.finalX = finalX;
        this.finalY = finalY;
        this.animateEnter = animateEnter;
    }

    @Override
    public final void run() {
        CalendarFragment calendarFragment = this.host;
        TextView tooltip = calendarFragment.tooltipView;
        TextView textView = this.textView;
        // A newer tooltip may have replaced this one, or the view may have left the window, while
        // the runnable waited; in either case it does nothing.
        if (tooltip == textView && textView.isAttachedToWindow()) {
            CalendarFragment.positionView(textView, this.finalX, this.finalY);
            if (this.animateEnter) {
                textView.setTranslationX(0.0f);
                // The enter animation starts at the dotOffset translation and zero alpha, then
                // animates to zero offset and full alpha over durationShort.
                textView.setTranslationY(((Number) calendarFragment.dotOffset.getValue()).floatValue());
                textView.setAlpha(0.0f);
                textView.animate().translationY(0.0f).alpha(1.0f).setDuration(calendarFragment.durationShort).start();
                return;
            }
            // Without the animation, the translation and alpha are reset anyway, so leftovers from
            // a cancelled animation do not shift or fade the view.
            textView.setTranslationX(0.0f);
            textView.setTranslationY(0.0f);
            textView.setAlpha(1.0f);
        }
    }
}
