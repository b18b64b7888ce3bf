/*
 * Holds one animation keyframe: its start and end values, the frames where it starts and ends, and
 * optional interpolators. getStartProgress and getEndProgress turn those frames into fractions of
 * the FrameRange held in composition. Each is computed on its first call and cached in
 * startProgress or endProgress. A keyframe with no FrameRange always spans progress 0 to 1, and
 * one with no interpolator of any kind reports itself as static.
 */
package keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import timeline.FrameRange;
import values.KeyframeValue;

public class Keyframe {
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float endProgress;
    public float endProgressCache;
    public int endIntCache;
    public Float endFrame;
    public final Interpolator interpolator;
    public Object endValue;
    public float startProgress;
    public float startProgressCache;
    public final Object startValue;
    public int startIntCache;
    public final float startFrame;

    public final FrameRange composition;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public PointF pathStartValue;
    public PointF pathEndValue;

    /**
     * General constructor. endFrame may be null, in which case getEndProgress reports 1 when a
     * FrameRange is set.
     */
    public Keyframe(FrameRange composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startProgressCache = -3987645.8f;
        this.endProgressCache = -3987645.8f;
        this.startIntCache = 784923401;
        this.endIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartValue = null;
        this.pathEndValue = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a keyframe with no FrameRange and no interpolators, so it is static and its progress
     * runs from 0 to 1. The frames are set to Float.MIN_VALUE and Float.MAX_VALUE.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.startProgressCache = -3987645.8f;
        this.endProgressCache = -3987645.8f;
        this.startIntCache = 784923401;
        this.endIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartValue = null;
        this.pathEndValue = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses separate x and y interpolators and no single interpolator. endFrame stays null, so with
     * a FrameRange this keyframe always ends at progress 1.
     */
    public Keyframe(FrameRange frameRange, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.startProgressCache = -3987645.8f;
        this.endProgressCache = -3987645.8f;
        this.startIntCache = 784923401;
        this.endIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartValue = null;
        this.pathEndValue = null;
        this.composition = frameRange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Uses one interpolator and no x or y interpolators.
     */
    public Keyframe(FrameRange frameRange, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.startProgressCache = -3987645.8f;
        this.endProgressCache = -3987645.8f;
        this.startIntCache = 784923401;
        this.endIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartValue = null;
        this.pathEndValue = null;
        this.composition = frameRange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for both ends, with no FrameRange or interpolators, so the keyframe is
     * static and spans progress 0 to 1.
     */
    public Keyframe(Object value) {
        this.startProgressCache = -3987645.8f;
        this.endProgressCache = -3987645.8f;
        this.startIntCache = 784923401;
        this.endIntCache = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartValue = null;
        this.pathEndValue = null;
        this.composition = null;
        this.startValue = value;
        this.endValue =  value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame =  Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        // For example, a range of 0 to 100 and a startFrame of 25 give 0.25. A range whose start
        // and end frames are equal divides by zero, which in float arithmetic gives infinity or
        // NaN rather than throwing.
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // The value is cached on the first call, so a later change to the public endFrame is not
        // seen unless endProgress is set back to Float.MIN_VALUE.
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                float startProgress = getStartProgress();
                // The keyframe's length as a fraction of the range is added to the start. For
                // example, range 0 to 100 with frames 25 to 75 gives 0.25 + 0.5 = 0.75.
                float keyframeProgresDiff = (this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame);
                this.endProgress = startProgress + keyframeProgresDiff;
            }
        }
        return this.endProgress;
    }

    /**
     * True only when all three interpolators are null, which the value-only and KeyframeValue
     * constructors always produce.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
