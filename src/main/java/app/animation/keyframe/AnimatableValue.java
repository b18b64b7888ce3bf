/*
 * Contract for keyframe-backed values: build an e_2, expose keyframes, report staticness.
 */
package app.animation.keyframe;

import j6.e_2;

import java.util.List;

public interface AnimatableValue {
    e_2 createValue();

    List getKeyframes();

    boolean isStatic();
}
