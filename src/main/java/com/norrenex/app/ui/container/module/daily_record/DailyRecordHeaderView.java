/*
 * Draws a row of equal circles, one per day entry, spread across the view's width. A day after
 * today gets an outlined circle with its weekday label. Today, past days and entries whose date
 * does not parse get an outlined circle holding an icon chosen through the TimelineIconStore.
 * layoutSquares fills squareRects with one square per entry whenever the size or data changes, and
 * onDraw reads those squares by index, so the two lists must match in length. Until setData is
 * called, the view shows the built-in seven-entry weekDays sample.
 */
package com.norrenex.app.ui.container.module.daily_record;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.base.AppServiceProvider;

import com.norrenex.app.base.ui.navigation.ViewBase;

import app.callbacks.DimenUtils;

import app.timeline2.TimelineIconStore;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class DailyRecordHeaderView extends ViewBase {
    /**
     * Default sample shared by every instance until setData replaces the reference; this view
     * reads only each entry's date string and weekday label, not its two flags.
     */
    public static final ArrayList weekDays = CollectionsKt.arrayListOf(new WeekDayInfo[]{new WeekDayInfo("2025-05-12", "一", true, false), new WeekDayInfo("2025-05-13", "二", true, false), new WeekDayInfo("2025-06-14", "三", false, true), new WeekDayInfo("2025-06-15", "四", false, false), new WeekDayInfo("2025-06-16", "五", false, false), new WeekDayInfo("2025-06-17", "六", false, false), new WeekDayInfo("2025-06-18", "日", false, false)});
    public ArrayList dayInfos = DailyRecordHeaderView.weekDays;
    /**
     * Resolves the icon store on first use inside onDraw, not at construction.
     */
    public final Lazy timelineIconStoreLazy;
    /**
     * Candidate icons handed to pickIconResId; the first one is also the fallback when no icon is
     * picked.
     */
    public final int[] dayIcons;
    /**
     * Side of each square in pixels, converted from 28dp; it sets both the circle size and the
     * measured height.
     */
    public final float squareSize;
    public final int futureColor;
    public final int defaultColor;
    public final ArrayList squareRects;

    public DailyRecordHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        float r2;
        int color;
        int color2;
        int color3;
        Paint paint;
        Intrinsics.checkNotNullParameter(context, "context");
        AppServiceProvider provider = new AppServiceProvider(15);
        this.timelineIconStoreLazy = LazyKt.lazy(provider);
        this.dayIcons = new int[]{2131231103, 2131231104, 2131231105, 2131231106, 2131231107, 2131231108};
        this.squareSize = DimenUtils.dpToPx(this, 28);
        r2 = dpToPx(0.5f);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        color = resources.getColor(2131099791, null);
        this.futureColor = color;
        Resources resources2 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        color2 = resources2.getColor(2131099715, null);
        this.defaultColor = color2;
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r2);
        Resources resources3 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
        color3 = resources3.getColor(2131099715, null);
        paint.setColor(color3);
        this.squareRects = new ArrayList();
    }

    /**
     * Accepts a month or day written with one or two digits; any parse error yields null instead
     * of throwing.
     */
    public static LocalDate parseDate(String s) {
        Object result;
        try {
            result = LocalDate.parse(s, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (LocalDate) (result instanceof Result.Failure ? null : result);
    }

    private final int getSquareCount() {
        return this.dayInfos.size();
    }

    private final TimelineIconStore getTimelineIconStore() {
        return (TimelineIconStore) this.timelineIconStoreLazy.getValue();
    }

    /**
     * The step between square starts is the free width spread over the gaps plus one square.
     * Example: content width 300 and seven squares of 28 give (300 − 196) / 6 ≈ 17.33, a step of
     * about 45.33, so the last square spans about 272 to 300 and the row fills the width exactly.
     * With one square the divisor is clamped to 1 to avoid dividing by zero.
     */
    public final void layoutSquares() {
        float totalSpacing;
        float paddingStart;
        float height;
        // Empty data leaves the old squares in place; onDraw also skips drawing in that case.
        if (getSquareCount() < 1) {
            return;
        }
        this.squareRects.clear();
        // Content width excludes both paddings; paddingStart is added back to each left edge
        // below.
        float width = (getWidth() - getPaddingStart()) - getPaddingEnd();
        float squareCount = getSquareCount();
        float f2 = this.squareSize;
        totalSpacing = ((width - (squareCount * f2)) / Math.max(getSquareCount() - 1, 1)) + f2;
        paddingStart = getPaddingStart();
        height = getHeight() / 2.0f;
        int i = 0;
        int squareCount2 = getSquareCount();
        while (i < squareCount2) {
            float f3 = (totalSpacing * i) + paddingStart;
            // Each square is centred vertically on half the view's height.
            float f4 = height - (this.squareSize / 2);
            this.squareRects.add(new RectF(f3, f4, f3 + this.squareSize, this.squareSize + f4));
            i++;
        }
        return;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (getSquareCount() < 1) {
            return;
        }
        int squareCount = getSquareCount();
        // Indexes squareRects in step with dayInfos, so layoutSquares must have run for the
        // current data.
        for (int i = 0; i < squareCount; i++) {
            Object obj = this.dayInfos.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            WeekDayInfo weekDayInfo = (WeekDayInfo) obj;
            RectF rectF = (RectF) this.squareRects.get(i);
            String date = weekDayInfo.getDate();
            Intrinsics.checkNotNullParameter(date, "inputDate");
            LocalDate parseDate = parseDate(date);
            if (parseDate != null) {
                LocalDate today = LocalDate.now();
                // Days after today show the weekday label instead of an icon.
                if (!parseDate.isEqual(today) && !parseDate.isBefore(today)) {
                    String dayOfWeek = weekDayInfo.getDayOfWeek();
                    Resources resources = getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    final int color = resources.getColor(2131100568, null);
                    Intrinsics.checkNotNullParameter(rectF, "rect");
                    Intrinsics.checkNotNullParameter(dayOfWeek, "text");
                    final Paint paint = new Paint(1);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dpToPx(0.5f));
                    paint.setColor(this.futureColor);
                    final float centerX = rectF.centerX();
                    final float centerY = rectF.centerY();
                    // The diameter is reduced by the stroke width so the outline stays inside the
                    // square.
                    final float width = rectF.width() - dpToPx(0.5f);
                    canvas.drawCircle(centerX, centerY, width / 2, paint);
                    final Paint paint2 = new Paint(1);
                    paint2.setColor(color);
                    paint2.setTextSize(dpToPx(12.0f));
                    paint2.setTypeface(Typeface.DEFAULT_BOLD);
                    paint2.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
                    // The baseline is shifted so the text's ascent-to-descent box is centred: with
                    // ascent −11 and descent 3 the baseline sits 4 px below centerY.
                    canvas.drawText(dayOfWeek, centerX, rectF.centerY() - ((fontMetrics.ascent + fontMetrics.descent) / 2), paint2);
                    continue;
                }
            }
            // Reached for today, past days and dates that fail to parse; an unparseable date skips
            // the store and uses the first icon.
            LocalDate iconDate = parseDate(weekDayInfo.getDate());
            Integer iconRes;
            int dayIconRes;
            if (iconDate != null && (iconRes = getTimelineIconStore().pickIconResId(iconDate, this.dayIcons, true)) != null) {
                dayIconRes = iconRes;
            } else {
                dayIconRes = 2131231103;
            }
            Intrinsics.checkNotNullParameter(rectF, "rect");
            final Paint paint3 = new Paint(1);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setStrokeWidth(dpToPx(0.5f));
            paint3.setColor(this.defaultColor);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), (rectF.width() - dpToPx(0.5f)) / 2, paint3);
            // The icon box is inset 5dp on every side inside the circle's square.
            final RectF rectF2 = new RectF(rectF.left + dpToPx(5.0f), rectF.top + dpToPx(5.0f), rectF.right - dpToPx(5.0f), rectF.bottom - dpToPx(5.0f));
            Drawable drawable = getContext().getDrawable(dayIconRes);
            if (drawable != null) {
                new Paint(1);
                // Canvas state is saved before clipping and translating and restored to that
                // count, so later squares draw in the original coordinates.
                final int save = canvas.save();
                canvas.clipRect(rectF2);
                canvas.translate(rectF2.left, rectF2.top);
                // Bounds start at the origin because the canvas is already translated to the icon
                // box.
                drawable.setBounds(0, 0, (int) rectF2.width(), (int) rectF2.height());
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        return;
    }

    @Override
    public void onMeasure(int i, int i2) {
        int i3;
        // Height asks for one square plus vertical padding, resolved against the parent's spec;
        // width takes the spec's size as given.
        i3 = (int) (this.squareSize + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(i), View.resolveSize(i3, i2));
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Recomputed here because the squares depend on the new width and height.
        layoutSquares();
    }

    /**
     * Keeps the given list itself rather than a copy, then lays out and redraws. Before the view
     * has a size, the squares are computed from a zero width and are redone in onSizeChanged.
     */
    public final void setData(ArrayList<WeekDayInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.dayInfos = arrayList;
        layoutSquares();
        invalidate();
    }
}
