/*
 * Mutable pair of x and y scale factors, 1 by 1 by default, printed as x, the letter x, then y.
 */
package keyframe;

public final class ScaleXy {
   public   float x;
   public   float y;

    public ScaleXy() {
        this(1.0f, 1.0f);
    }

    public ScaleXy(float x, float y) {
        this.x = x;
        this.y = y;
    }


    @Override
    public final String toString() {
        return x + "x" + y;
    }
}
