/*
 * Draws a label over a NiftySlider's track after the slider has drawn, as a SliderEffect. The code
 * uses paddingRight as the slot width at each end of the track and paddingLeft and paddingTop as
 * fallback background sizes. It uses labelWidth and labelHeight as the text sizes of text and
 * subtext. textPaint and the two Rect fields are reused on every draw.
 */
package slider.label;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.litao.slider.NiftySlider;

import com.litao.slider.SliderEffect;

public final class SliderLabel implements SliderEffect {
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
        // Centre alignment makes the x passed to drawText the middle of the text.
        Paint p = new Paint(5);
        p.setStyle(Paint.Style.FILL);
        p.setTextAlign(Paint.Align.CENTER);
        this.textPaint = p;
        this.labelWidth = 20.0f;
        // Both text sizes default to 20.
        this.labelHeight = 20.0f;
    }

    /**
     * Draws the label inside the track, in a slot paddingRight wide at each end: the background
     * (the pressed one while a finger is down) at the start; text at the start in labelWidth's
     * size and subtext at the end in labelHeight's size, in textColor (textColorPressed while
     * pressed).
     */
    @Override
    public void onDrawAfter(Canvas canvas, RectF track, float thumbX, boolean pressed) {
        ColorStateList colors = pressed && textColorPressed != null ? textColorPressed : textColor;
        // Only the list's default colour is used, not a state colour; with no list the text is
        // grey.
        textPaint.setColor(colors != null ? colors.getDefaultColor() : Color.GRAY);
        // With paddingRight at 0 or below, the slot is as wide as the track is tall, so a 40-pixel
        // track puts each text's centre 20 pixels in from its end.
        float slot = paddingRight > 0 ? paddingRight : track.height();
        float centerY = track.centerY();
        Drawable background = pressed && labelBackgroundPressed != null ? labelBackgroundPressed : labelBackground;
        if (background != null) {
            // Bounds already set on the drawable win over paddingLeft and paddingTop. Because
            // setBounds below stores the computed size, later draws keep the size from the first
            // one.
            int width = background.getBounds().width() > 0 ? background.getBounds().width() : paddingLeft;
            int height = background.getBounds().height() > 0 ? background.getBounds().height() : paddingTop;
            // The background is centred in the start slot, so a slot of 40 and a width of 24 put
            // its left edge 8 in from the track's left.
            int left = Math.round(track.left + (slot - width) / 2.0f);
            int top = Math.round(centerY - height / 2.0f);
            bounds.set(left, top, left + width, top + height);
            background.setBounds(bounds);
            background.draw(canvas);
        }
        drawText(canvas, text, labelWidth, track.left + slot / 2.0f, centerY);
        drawText(canvas, subtext, labelHeight, track.right - slot / 2.0f, centerY);
    }

    private void drawText(Canvas canvas, String line, float size, float centerX, float centerY) {
        // Null or empty text draws nothing and leaves the paint's size unchanged.
        if (line == null || line.isEmpty()) {
            return;
        }
        textPaint.setTextSize(size);
        textPaint.getTextBounds(line, 0, line.length(), textBounds);
        // Shifts the baseline so the text's bounding box is centred on centerY. For example,
        // bounds from -14 to 0 have centre -7, so the baseline is drawn at centerY + 7.
        canvas.drawText(line, centerX, centerY - textBounds.exactCenterY(), textPaint);
    }

}
