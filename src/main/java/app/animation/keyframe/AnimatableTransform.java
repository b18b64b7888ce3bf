/*
 * Holds the nine keyframe sources of a transform as final fields set once by the full constructor:
 * anchor point, position, scale, rotation, skew, skew angle and three opacity values. The
 * no-argument constructor leaves every one of them null. As an n6.b_2, a returns null for any
 * drawable, composition and layer, so callers get no i6.c_2 from a transform.
 */
package app.animation.keyframe;

import g6.k;

import net.talrarel.x_2;

public final class AnimatableTransform implements n6.b_2 {
    public final x_2 anchorPoint;
    /**
     * The only mutable field; it starts false and is not written anywhere in this class.
     */
    public boolean dirty = false;
    public final AnimatableValue position;
    public final KeyframeFactory scale;
    public final PathKeyframeFactory rotation;
    public final KeyframeFactory skew;
    public final PathKeyframeFactory skewAngle;
    public final PathKeyframeFactory startOpacity;
    public final PathKeyframeFactory opacity;
    public final PathKeyframeFactory endOpacity;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final i6.c_2 a(g6.x_2 drawable, k composition, o6.b_2 layer) {
        return null;
    }

    public AnimatableTransform(x_2 anchorPoint, AnimatableValue position, KeyframeFactory scale, PathKeyframeFactory rotation, KeyframeFactory skew, PathKeyframeFactory skewAngle, PathKeyframeFactory startOpacity, PathKeyframeFactory opacity, PathKeyframeFactory endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.opacity = opacity;
        this.endOpacity = endOpacity;
    }
}
