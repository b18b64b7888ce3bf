/*
 * Draws a centred horizontal baseline and, unless the mode is READY or the sample list is empty, a
 * row of round-capped vertical bars whose lengths come from the values in samples. The mode's
 * ordinal picks the layout. Ordinal 1 shows the last samples in the list, filling leftward up to
 * the centre. Ordinal 2 shows the first samples, filling rightward from the centre. Ordinal 3
 * shows every sample, shifted so the one at progress sits on the centre. setProgress, setMode and
 * reset store their state and call invalidate, so onDraw repaints from it.
 */
package com.norrenex.app.home.view.edit.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import collections.SampleHistory;

import com.norrenex.app.R;

import app.annotation.list.ListUtils;

import java.util.ArrayList;

import app.network.MathUtils;

import meter.WaveState;

import waveform.WaveformMode;

public final class AudioWaveView extends View {

    public final Paint barPaint;
    public final Paint linePaint;
    public final int maxSamples;
    /**
     * Starts at -54 dB; reset puts the level back there and zeroes normalized.
     */
    public final WaveState levelFilter;
    public final SampleHistory history;
    public final ArrayList<Float> samples;
    public float progress;
    public WaveformMode mode;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint linePaint = new Paint(1);
        linePaint.setColor(context.getColor(R.color.wave_line));
        linePaint.setStrokeWidth(dpToPx(1.0f));
        this.linePaint = linePaint;
        Paint barPaint = new Paint(1);
        barPaint.setColor(context.getColor(R.color.wave_bar));
        barPaint.setStrokeWidth(dpToPx(1.0f));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        this.barPaint = barPaint;
        this.mode = WaveformMode.READY;
        WaveState waveState = new WaveState();
        waveState.levelDb = -54.0f;
        this.levelFilter = waveState;
        this.history = new SampleHistory();
        this.samples = new ArrayList<>();
        this.maxSamples = 64;
    }

    /**
     * Scales a dp value by the display density, e.g. 12dp at density 2.0 gives 24px.
     */
    public final float dpToPx(float f) {
        return f * getResources().getDisplayMetrics().density;
    }

    /**
     * Turns a sample value into a bar length in px. The level is clamped to 0..1 and passed to
     * lerpFloat with a 6dp floor and a ceiling of the view height minus 12dp, raised to at least
     * 6dp and capped at 48dp. At density 1 the ceiling is 28px for a 40px tall view and 48px for a
     * 200px one.
     */
    public final float barHeight(float f, int i) {
        float dpToPx = dpToPx(6.0f);
        float dpToPx2 = dpToPx(48.0f);
        float dpToPx3 = i - dpToPx(12.0f);
        if (dpToPx3 < dpToPx) {
            dpToPx3 = dpToPx;
        }
        return ListUtils.lerpFloat(Math.min(dpToPx2, dpToPx3), dpToPx, MathUtils.clamp(f, 0.0f, 1.0f), dpToPx);
    }

    public final void reset() {
        this.progress = 0.0f;
        this.levelFilter.levelDb = -54.0f;
        this.levelFilter.normalized = 0.0f;
        this.history.clear();
        this.samples.clear();
        this.mode = WaveformMode.READY;
        invalidate();
    }

    public final void setProgress(float f) {
        this.progress = MathUtils.clamp(f, 0.0f, 1.0f);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Despite their names, these hold the vertical and horizontal centre of the view.
        float height = getHeight() / 2.0f;
        float width = getWidth() / 2.0f;
        canvas.drawLine(dpToPx(10.0f), height, getWidth() - dpToPx(10.0f), height, this.linePaint);
        if (this.mode != WaveformMode.READY && !this.samples.isEmpty()) {
            float dpToPx = dpToPx(1.0f);
            // Bar pitch is a 1dp stroke plus a 3dp gap, so bars sit 4dp apart.
            float dpToPx2 = dpToPx(3.0f) + dpToPx;
            this.barPaint.setStrokeWidth(dpToPx);
            int ordinal = this.mode.ordinal();
            if (ordinal == 0) {
                return;
            }
            if (ordinal == 1) {
                // Latest samples, ending at the center and growing to the left
                int width2 = (int) ((width - dpToPx(16.0f)) / dpToPx2);
                if (width2 < 1) {
                    width2 = 1;
                }
                int count = Math.min(this.samples.size(), width2);
                for (int i = 0; i < count; i++) {
                    float barHeight = barHeight(this.samples.get(this.samples.size() - count + i).floatValue(), getHeight());
                    float dpToPx3 = width - ((count - i) * dpToPx2);
                    float f = barHeight / 2.0f;
                    canvas.drawLine(dpToPx3, height - f, dpToPx3, height + f, this.barPaint);
                }
                return;
            }
            if (ordinal == 2) {
                // First samples, starting just right of the center
                int width3 = (int) (((getWidth() - width) - dpToPx(16.0f)) / dpToPx2);
                if (width3 < 1) {
                    width3 = 1;
                }
                int count2 = Math.min(this.samples.size(), width3);
                int i2 = 0;
                while (i2 < count2) {
                    float barHeight2 = barHeight(this.samples.get(i2).floatValue(), getHeight());
                    i2++;
                    float f2 = width + (i2 * dpToPx2);
                    float f3 = barHeight2 / 2.0f;
                    canvas.drawLine(f2, height - f3, f2, height + f3, this.barPaint);
                }
                return;
            }
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            // All samples, shifted so the one at the current progress sits at the center
            int clampInt = MathUtils.clampInt((int) ((this.samples.size() - 1) * this.progress), 0, CollectionsKt.getLastIndex(this.samples));
            float dpToPx4 = dpToPx(12.0f);
            float width4 = getWidth() - dpToPx(12.0f);
            int size = this.samples.size();
            for (int i3 = 0; i3 < size; i3++) {
                float barHeight3 = barHeight(this.samples.get(i3).floatValue(), getHeight());
                float f4 = width + ((i3 - clampInt) * dpToPx2);
                // Bars that fall outside the 12dp side margins are skipped rather than drawn over
                // the edge.
                if (!(f4 < dpToPx4) && !(f4 > width4)) {
                    float f5 = barHeight3 / 2.0f;
                    canvas.drawLine(f4, height - f5, f4, height + f5, this.barPaint);
                }
            }
        }
    }

    public final void setMode(WaveformMode mode) {
        this.mode = mode;
        invalidate();
    }
}
