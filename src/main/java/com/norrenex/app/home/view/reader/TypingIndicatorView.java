/*
 * Inflates a layout holding three dot views and offers stopAnimations. stopAnimations cancels
 * whatever ObjectAnimators are held in animators, drops the list and sets all three dots fully
 * opaque. Detaching from the window runs it too.
 */
package com.norrenex.app.home.view.reader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norrenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypingIndicatorView extends FrameLayout {
    public final View dot1;
    public final View dot2;
    public final View dot3;
    /**
     * May be null; stopAnimations then skips cancelling, and it always leaves this null.
     */
    public ArrayList animators;

    public TypingIndicatorView(Context context, AttributeSet set) {
        super(context, set, 0);
        // attachToRoot true adds the inflated children to this FrameLayout, so the findViewById
        // calls below can reach the dots.
        LayoutInflater.from(context).inflate(R.layout.view_typing_indicator, this, true);
        View findViewById = findViewById(R.id.dot1);
        this.dot1 = findViewById;
        View findViewById2 = findViewById(R.id.dot2);
        this.dot2 = findViewById2;
        View findViewById3 = findViewById(R.id.dot3);
        this.dot3 = findViewById3;
    }

    public final void stopAnimations() {
        ArrayList arrayList = this.animators;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ObjectAnimator) it.next()).cancel();
            }
        }
        this.animators = null;
        this.dot1.setAlpha(1.0f);
        this.dot2.setAlpha(1.0f);
        this.dot3.setAlpha(1.0f);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }
}
