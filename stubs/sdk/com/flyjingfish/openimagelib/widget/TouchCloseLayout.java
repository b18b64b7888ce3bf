// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the OpenImage library, which no registry serves: a layout that a finger drags
 * down to close. While dragged it follows the finger and shrinks a little, telling its listener
 * the progress (0 to 1 over its height); let go past a fifth of its height it slides out, the
 * listener hears progress 1 and finish(), else it slides back and hears progress 0.
 */
public class TouchCloseLayout extends FrameLayout {
    /** Told how far the layout has been dragged towards closing, and when it closed. */
    public interface OnTouchCloseListener {
        void setProgress(float progress);

        void finish();
    }

    public OnTouchCloseListener touchCloseListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public TouchCloseLayout(Context context) {
        this(context, null);
    }

    public TouchCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                dragging = dy > touchSlop && dy > Math.abs(event.getRawX() - downX);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = Math.max(0.0f, event.getRawY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                float progress = getHeight() > 0 ? Math.min(1.0f, dy / getHeight()) : 0.0f;
                setScaleX(1.0f - progress / 4);
                setScaleY(1.0f - progress / 4);
                if (touchCloseListener != null) {
                    touchCloseListener.setProgress(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() / 5.0f) {
                    animate().translationY(getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animate().setListener(null);
                            if (touchCloseListener != null) {
                                touchCloseListener.setProgress(1.0f);
                                touchCloseListener.finish();
                            }
                        }
                    }).start();
                } else {
                    animate().translationY(0).scaleX(1.0f).scaleY(1.0f).setDuration(200).setListener(null).start();
                    if (touchCloseListener != null) {
                        touchCloseListener.setProgress(0.0f);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
