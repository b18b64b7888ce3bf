/*
 * Prepares a list of question items and handles its own touches. setWordItems trims each question
 * and drops blank and repeated ones. onMeasure honours a fixed size taken from the layout params.
 * onTouchEvent keeps the down position so the release on ACTION_UP can be compared against it.
 */
package com.norrenex.app.home.view.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.reader.AiQuestionCloudItem;

import kotlin.text.StringsKt;

public final class FloatingWordCloudView extends View {

    /**
     * Touch position from the last ACTION_DOWN, compared against the ACTION_UP position in
     * onTouchEvent.
     */
    public float downX;
    public float downY;

    public FloatingWordCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final void settleResizeRunnable$lambda$0(FloatingWordCloudView view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            throw null;
        }
        throw null;
    }

    public final void setOnWordClickListener(Function1 listener) {
    }

    public final void setWordItems$app_release(List<AiQuestionCloudItem> wordList) {
        removeCallbacks(null);
        // Trim each question, then drop blank and duplicate ones
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(wordList, 10));
        for (AiQuestionCloudItem aiQuestionCloudItem : wordList) {
            // Each item is rebuilt with its trimmed question, so the blank and duplicate checks
            // below see text without surrounding whitespace.
            arrayList.add(AiQuestionCloudItem.withQuestion(aiQuestionCloudItem, StringsKt.trim(aiQuestionCloudItem.question).toString()));
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Whitespace-only questions became empty in the trim and are dropped here.
            if (!StringsKt.isBlank(((AiQuestionCloudItem) next).question)) {
                arrayList2.add(next);
            }
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            // HashSet.add returns false for text already seen, so only the first item with each
            // question text is kept, in input order.
            if (hashSet.add(((AiQuestionCloudItem) next2).question)) {
                arrayList3.add(next2);
            }
        }
        CollectionsKt.take(arrayList3, 12);
        if (getWidth() > 0 && getHeight() > 0) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }

    @Override
    public final void onMeasure(int i, int i10) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Only positive pixel sizes count; MATCH_PARENT and WRAP_CONTENT are negative constants,
        // so those layouts fall back to the normal measure pass.
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            setMeasuredDimension(layoutParams.width, layoutParams.height);
        } else {
            super.onMeasure(i, i10);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i10, int i11, int i12) {
        super.onSizeChanged(i, i10, i11, i12);
        // The branches split on whether the new size is positive, whether it changed, and whether
        // the old size was positive, which is false on the first layout.
        if (i > 0 && i10 > 0) {
            if (i != i11 || i10 != i12) {
                if (i11 > 0 && i12 > 0) {
                    removeCallbacks(null);
                    throw null;
                } else {
                    removeCallbacks(null);
                    if (getWidth() > 0 && getHeight() > 0) {
                        throw null;
                    }
                    throw null;
                }
            }
            return;
        }
        removeCallbacks(null);
        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; every other action goes to the
        // default handling.
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                if (Math.abs(event.getX() - this.downX) <= 0 && Math.abs(event.getY() - this.downY) <= 0) {
                    new NotImplementedError();
                    throw null;
                }
                // Reached when the finger moved by any amount in x or y since the down event.
                super.performClick();
            } else if (actionMasked != 3) {
                return super.onTouchEvent(event);
            }
        } else {
            this.downX = event.getX();
            this.downY = event.getY();
        }
        // Returning true for down, up and cancel keeps the gesture delivered to this view.
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
