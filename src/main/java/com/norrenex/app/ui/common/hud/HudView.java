/*
 * Custom view that stores a progress value plus mask, border, corner and size settings, exposed
 * through getters and setters. Only setProgress clamps its input and requests a redraw; the other
 * setters store their value without invalidating.
 */
package com.norrenex.app.ui.common.hud;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HudView extends View {
	public float progress;

	public float vfCornerRadius;

	public float vfSize;

	public int maskColor;

	public int vfBorderColor;

	public HudView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final int getMaskColor() {
		return this.maskColor;
	}

	public final float getProgress() {
		return this.progress;
	}

	public final int getVfBorderColor() {
		return this.vfBorderColor;
	}

	public final float getVfCornerRadius() {
		return this.vfCornerRadius;
	}

	public final float getVfSize() {
		return this.vfSize;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
	}

	public final void setMaskColor(int maskColor) {
		this.maskColor = maskColor;
	}

	public final void setProgress(float progress) {
		float clamped;
		// Clamps to 0..100, so 150 stores 100 and -5 stores 0; NaN fails both comparisons and is
		// stored unchanged.
		if(progress < 0.0F) {
			clamped = 0.0F;
		} else {
			clamped = progress;
			if(progress > 100.0F) {
				clamped = 100.0F;
			}
		}

		this.progress = clamped;
		this.invalidate();
	}

	public final void setVfBorderColor(int vfBorderColor) {
		// No invalidate here, so the new color appears only on the next redraw.
		this.vfBorderColor = vfBorderColor;
	}

	public final void setVfCornerRadius(float vfCornerRadius) {
		this.vfCornerRadius = vfCornerRadius;
	}

	public final void setVfSize(float vfSize) {
		this.vfSize = vfSize;
	}
}
