/*
 * Builds one animated value from two independent keyframe sources, one per axis. createValue asks
 * each factory for a new i_2 and pairs them in an o_2. The value is static only when both
 * factories report d() as true.
 */
package app.animation.keyframe;

import j6.e_2;
import j6.i_2;
import j6.o_2;

import java.util.List;

public final class AnimatableSplitPathValue implements AnimatableValue {
    public final PathKeyframeFactory xAnimatable;
    public final PathKeyframeFactory yAnimatable;

    public AnimatableSplitPathValue(PathKeyframeFactory pathKeyframeFactory, PathKeyframeFactory pathKeyframeFactory2) {
        this.xAnimatable = pathKeyframeFactory;
        this.yAnimatable = pathKeyframeFactory2;
    }

    @Override
    public final e_2 createValue() {
        // The casts hold because PathKeyframeFactory.a always returns an i_2.
        return new o_2((i_2) this.xAnimatable.a(), (i_2) this.yAnimatable.a());
    }

    @Override
    public final List getKeyframes() {
        // The keyframes live in the two per-axis factories, so callers must go through
        // createValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xAnimatable.d() && this.yAnimatable.d();
    }
}
