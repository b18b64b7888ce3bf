package slider.label;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.litao.slider.NiftySlider;

import view.state.LabelRenderer;

/**
 * Drawing state for the value label of a NiftySlider: backgrounds, text colors, padding, size and
 * the text lines.
 */
public final class SliderLabel implements LabelRenderer {
    public final NiftySlider slider;
    public final Rect bounds = new Rect();
    public final Rect textBounds = new Rect();
    public Drawable labelBackground;
    public Drawable labelBackgroundPressed;
    public final Paint textPaint;
    public ColorStateList textColor;
    public ColorStateList textColorPressed;
    public float labelHeight;
    public float labelWidth;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public String subtext;
    public String text;

    public SliderLabel(NiftySlider slider) {
        this.slider = slider;
        // Flag 5 is ANTI_ALIAS_FLAG | DITHER_FLAG.
        Paint p = new Paint(5);
        p.setStyle(Paint.Style.FILL);
        // Centered alignment makes the x passed when drawing text the text's horizontal middle.
        p.setTextAlign(Paint.Align.CENTER);
        this.textPaint = p;
        // The label size starts at 20 by 20 until set.
        this.labelWidth = 20.0f;
        this.labelHeight = 20.0f;
    }

}
