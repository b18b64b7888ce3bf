package graphics;

import android.graphics.Color;

/**
 * Colour helpers for the space cards, which tint their backgrounds and titles from the module's
 * main colour.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /**
     * The colour with its saturation and brightness (HSV value) replaced by the given ones; a null
     * keeps the colour's own. The alpha stays. For example a red with brightness 0.12 gives a dark
     * red for night mode, with 0.93 a pale one for day mode.
     */
    public static int adjustColor(int color, Float saturation, Float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (saturation != null) {
            hsv[1] = Math.max(0f, Math.min(1f, saturation));
        }
        if (value != null) {
            hsv[2] = Math.max(0f, Math.min(1f, value));
        }
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
