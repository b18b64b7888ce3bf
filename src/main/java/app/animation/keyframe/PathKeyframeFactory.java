package app.animation.keyframe;

import c0.e0_2;

import j6.e_2;
import j6.i_2;

import java.util.List;

/**
 * Each a() call wraps the stored object, which must be a List, in a new i_2.
 */
public final class PathKeyframeFactory extends e0_2 {
    @Override
    public final e_2 a() {
        return new i_2((List) this.b);
    }

    public PathKeyframeFactory(int i, Object obj) {
        super(i, obj);
    }
}
