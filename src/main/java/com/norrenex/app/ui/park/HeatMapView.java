/*
 * Draws a calendar-style heat map of columns of day records, colors each cell by its count, and
 * reports which record was tapped. onMeasure works out the cell size from the available width and
 * columnNum. onDraw lays out the grid from that size and saves the geometry in layout.
 * onTouchEvent then uses the saved geometry to find the tapped record and passes it to
 * onDateClick. Until setData supplies columns, a placeholder grid of columnNum columns is drawn,
 * and taps on it resolve to nothing.
 */
package com.norrenex.app.ui.park;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.norrenex.app.R;
import com.norrenex.app.model.park.HeatMapBean;
import com.norrenex.app.model.park.HeatMapRecordBean;

import kotlin.jvm.functions.Function1;

import me.DrawState;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.DimenUtils;

import app.network.MathUtils;

import kotlin.Pair;

public final class HeatMapView extends View {
    /**
     * Used by onMeasure to size cells and by the placeholder grid; setColumnNum keeps it at least
     * 1, but writing the public field directly skips that floor.
     */
    public int columnNum = 9;
    /**
     * Columns of records to draw, or null to draw the placeholder grid; taps are ignored while
     * this is null.
     */
    public ArrayList<HeatMapBean> data;
    public final Paint emptyPaint;
    public final Drawable cellDrawable;
    public final TextPaint countPaint;
    public final float countTextSize;
    public final int level0Color;
    public final int level0TextColor;
    public final int level1Color;
    public final int level1TextColor;
    public final int level2Color;
    public final int level2TextColor;
    public final TextPaint monthPaint;
    public final float textSize;
    public final Drawable todayDrawable;
    public final Drawable leftArrowDrawable;
    public final Drawable rightArrowDrawable;
    public final float labelGap;
    public final float topPadding;
    public final float gapWidth;
    /**
     * Gap between columns as a fraction of cellSize: with 0.6, column centers are 1.6 cells apart.
     */
    public final float spacingRatio;
    /**
     * Filled once in the constructor from countPaint and used to place the baselines of count
     * text.
     */
    public final Paint.FontMetrics fontMetrics;
    /**
     * Starts at 20dp and is recomputed from the width on each onMeasure; onDraw and the saved
     * layout both use the current value.
     */
    public float cellSize;
    public Function1 onDateClick;
    /**
     * Geometry of the most recent onDraw; while it is null, taps fall through to the default View
     * handling.
     */
    public DrawState layout;
    /**
     * Drawables keyed by record icon resource id, filled lazily in onDraw and never cleared, so
     * each id is loaded once.
     */
    public final HashMap<Integer, Drawable> iconCache;

    public HeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedValue.applyDimension(1, 10.0f, getContext().getResources().getDisplayMetrics());
        // Unit 1 is COMPLEX_UNIT_DIP, so this and the other applyDimension calls convert dp to
        // pixels for the current display.
        this.textSize = TypedValue.applyDimension(1, 8.0f, getContext().getResources().getDisplayMetrics());
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTextSize(this.textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(this.getResources().getColor(R.color.text_third, null));
        this.monthPaint = textPaint;
        int emptyColor = this.getResources().getColor(R.color.line_m, null);
        Paint paint = new Paint(1);
        paint.setColor(emptyColor);
        this.emptyPaint = paint;
        this.countTextSize = TypedValue.applyDimension(1, 8.0f, getContext().getResources().getDisplayMetrics());
        TextPaint textPaint2 = new TextPaint(1);
        textPaint2.setTextSize(this.countTextSize);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setFakeBoldText(true);
        this.countPaint = textPaint2;
        this.fontMetrics = new Paint.FontMetrics();
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_heat_map_level, null);
        // A single shared instance that onDraw re-tints for each count cell before drawing it.
        this.cellDrawable = drawable;
        Drawable today = this.getResources().getDrawable(R.drawable.ic_heat_map_today, null);
        this.todayDrawable = today;
        Drawable leftArrow = this.getResources().getDrawable(R.drawable.ic_heat_map_left, null);
        this.leftArrowDrawable = leftArrow;
        Drawable rightArrow = this.getResources().getDrawable(R.drawable.ic_heat_map_right, null);
        this.rightArrowDrawable = rightArrow;
        this.level0Color = this.getResources().getColor(R.color.bg_recruit, null);
        this.level1Color = this.getResources().getColor(R.color.bg_recruit_m, null);
        this.level2Color = this.getResources().getColor(R.color.bg_recruit_s, null);
        this.level0TextColor = this.getResources().getColor(R.color.text_recruit, null);
        this.level1TextColor = this.getResources().getColor(R.color.text_recruit_m, null);
        this.level2TextColor = this.getResources().getColor(R.color.text_recruit_s, null);
        this.labelGap = TypedValue.applyDimension(1, 2.0f, getContext().getResources().getDisplayMetrics());
        this.topPadding = TypedValue.applyDimension(1, 16.0f, getContext().getResources().getDisplayMetrics());
        this.gapWidth = TypedValue.applyDimension(1, 6.0f, getContext().getResources().getDisplayMetrics());
        this.spacingRatio = 0.6f;
        this.cellSize = TypedValue.applyDimension(1, 20.0f, getContext().getResources().getDisplayMetrics());
        this.iconCache = new HashMap<>();

        this.setClickable(true);
        this.setFocusable(true);
        // Read after countPaint has its text size, so descent matches the size used for the count
        // digits.
        this.countPaint.getFontMetrics(this.fontMetrics);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<HeatMapBean> drawData = this.data;
        if (drawData == null) {
            // Without data, draw a placeholder grid of empty cells
            int col = columnNum;
            drawData = new ArrayList<>(col);
            // Seven records per column match the seven rows that onMeasure reserves and
            // onTouchEvent hit-tests.
            for (int i = 0; i < col; i++) {
                ArrayList<HeatMapRecordBean> records = new ArrayList<>(7);
                for (int j = 0; j < 7; j++) {
                    records.add(new HeatMapRecordBean(j == 0, 0, "", false, null));
                }
                drawData.add(new HeatMapBean(false, 1, records));
            }
        }
        // At least one column is stored in layout even for an empty list; onTouchEvent still caps
        // its loop at the real list size.
        int data = drawData.size();
        if (data < 1) {
            data = 1;
        }
        // Column pitch is one cell plus a 0.6-cell gap, e.g. 20px cells put column centers 32px
        // apart; rows are packed with no gap.
        float stepX = (spacingRatio + 1f) * cellSize;
        // startX and startY are the center of the first cell, after the padding, the arrow column
        // and topPadding.
        float startX = getPaddingLeft() + leftArrowDrawable.getIntrinsicWidth() + gapWidth + cellSize / 2f;
        float startY = getPaddingTop() + topPadding + cellSize / 2f;
        float stepY = cellSize;
        float cellSize = this.cellSize;
        
        // Saved so onTouchEvent can map taps back to cells using the geometry of this exact frame.
        layout = new DrawState(startX, startY, stepX, stepY, cellSize, data);
        
        // x1 works back to paddingLeft plus the arrow width, so each arrow's right edge sits
        // gapWidth to the left of the first cell.
        float x1 = startX - cellSize / 2f - this.gapWidth;
        float y1 = startY;
        
        int arrowL = DimenUtils.roundToInt(x1);
        // The left arrow is vertically centered on row 0.
        int arrowT = DimenUtils.roundToInt(y1 - (float) leftArrowDrawable.getIntrinsicHeight() / 2f);
        leftArrowDrawable.setBounds(arrowL - leftArrowDrawable.getIntrinsicWidth(), arrowT,
                arrowL, arrowT + leftArrowDrawable.getIntrinsicHeight());
        leftArrowDrawable.draw(canvas);
        
        arrowL = DimenUtils.roundToInt(x1);
        // The right arrow shares the same column and is centered on row 6, the last of the seven
        // rows.
        arrowT = DimenUtils.roundToInt(y1 + 6 * stepY - (float) rightArrowDrawable.getIntrinsicHeight() / 2f);
        rightArrowDrawable.setBounds(arrowL - rightArrowDrawable.getIntrinsicWidth(), arrowT,
                arrowL, arrowT + rightArrowDrawable.getIntrinsicHeight());
        rightArrowDrawable.draw(canvas);
        
        
        int colIndex = 0;
        // colIndex and rowIndex are incremented before use, so (colIndex - 1) and (rowIndex - 1)
        // are zero-based positions.
        for (Object col : drawData) {
            colIndex = colIndex + 1;
            
            float x = startX + (colIndex - 1) * stepX;
            HeatMapBean beans = (HeatMapBean) col;
            
            int rowIndex = 0;
            for (HeatMapRecordBean bean : beans.getRecords()) {
                rowIndex = rowIndex + 1;
                
                float y = startY + (rowIndex - 1) * stepY;
                
                Drawable icon = null;
                // Each cell takes the first match in this order: an explicit icon id, then the
                // today drawable, then a count tier, else an empty marker.
                Integer iconId = bean.getIconResId();
                if (iconId != null) {
                    icon = iconCache.get(iconId);
                    if (icon == null) {
                        icon = getResources().getDrawable(iconId, null);
                        iconCache.put(iconId, icon);
                    }
                    drawIcon(canvas, icon, x, y, this.cellSize);
                } else if (bean.getToday()) {
                    icon = todayDrawable;
                    drawIcon(canvas, icon, x, y, this.cellSize);
                } else if (bean.getCount() > 0) {
                    Pair<Integer, Integer> colors;
                    // Counts 1 to 5 use level 0, 6 to 10 use level 1, and 11 and above use level
                    // 2; e.g. a count of 8 gets level1Color with level1TextColor.
                    if (bean.getCount() < 6) {
                        colors = new Pair<>(level0Color, level0TextColor);
                    } else if (bean.getCount() < 11) {
                        colors = new Pair<>(level1Color, level1TextColor);
                    } else {
                        colors = new Pair<>(level2Color, level2TextColor);
                    }
                    int cellColor = ((Number) colors.getFirst()).intValue();
                    int textColor = ((Number) colors.getSecond()).intValue();
                    icon = cellDrawable;
                    // Tinting the shared cellDrawable changes it for every later draw, so each
                    // count cell sets its own tint just before drawing.
                    icon.setTint(cellColor);
                    drawIcon(canvas, icon, x, y, this.cellSize);
    
                    countPaint.setColor(textColor);
                    // The baseline is moved down by half the text size minus half the descent,
                    // which roughly centers the digits on y.
                    canvas.drawText(String.valueOf(bean.getCount()),
                            x,y + countTextSize/2f - fontMetrics.descent/2f,
                            countPaint);
                } else {
                    // An empty cell that begins a month gets a 1dp ring of radius 0.18 cell; other
                    // empty cells get a small filled dot.
                    if (bean.getBeginOfMonth()) {
                        emptyPaint.setStyle(Paint.Style.STROKE);
                        emptyPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                1f, getContext().getResources().getDisplayMetrics()));
                        canvas.drawCircle(x, y, this.cellSize * 0.18f, emptyPaint);
                    } else {
                        emptyPaint.setStyle(Paint.Style.FILL);
                        emptyPaint.setStrokeWidth(0f);
                        // The dot radius is 0.09 cell with a 1dp floor; e.g. an 18px cell gives
                        // 1.62px, so at density 2 the 2px floor is used.
                        float radius = this.cellSize * 0.09f;
                        float minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                1f, getContext().getResources().getDisplayMetrics());
                        canvas.drawCircle(x, y, radius > minRadius ? radius : minRadius, emptyPaint);
                    }
                }
                
                
            }
        }
        
        int colIndexMonth = 0;
        // All month labels share one baseline just above the bottom padding, in the strip that
        // onMeasure reserves below the grid as textSize plus labelGap.
        float y = getHeight() - getPaddingBottom() - labelGap;
        for (HeatMapBean col : drawData) {
            if (col.getContainBeginOfMonth()) {
                // A label is centered under each column that contains a month start, using the
                // same startX and stepX as the cells, followed by the 月 suffix.
                canvas.drawText(col.getMonth() + "月", startX + colIndexMonth * stepX, y, monthPaint);
            }
            colIndexMonth = colIndexMonth + 1;
        }
    }

    // Draws the drawable in a square of the given size centered on (x, y)
    public static void drawIcon(Canvas canvas, final Drawable icon, float x, float y, float size) {
        if (icon == null) {
            return;
        }
        var iconSize = DimenUtils.roundToInt(size);
        // A size below 1 is raised to 1 so the bounds are never empty.
        if (iconSize<1)
            iconSize = 1;
        
        // Integer halving places an odd-sized icon one pixel toward the right and bottom: a 21px
        // icon at x 100 spans 90 to 111.
        var iconXi = DimenUtils.roundToInt(x) - iconSize / 2;
        var iconYi = DimenUtils.roundToInt(y) - iconSize / 2;
        icon.setBounds(iconXi, iconYi,
                iconXi + iconSize,
                iconYi + iconSize);
        icon.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec size whatever its mode; only the height goes through
        // resolveSize.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        float extra = leftArrowDrawable.getIntrinsicWidth() + gapWidth;
        // The space left for cells excludes the padding and the arrow column, with a floor of 0.
        float contentWidth = w - getPaddingLeft() - getPaddingRight() - extra;
        if (contentWidth < 0f) contentWidth = 0f;
        // Columns plus 0.6 cell per gap, e.g. 9 columns need 9 + 0.6 × 8 = 13.8 cell widths, so
        // 276px of content gives 20px cells.
        float units = columnNum + spacingRatio * (columnNum - 1);
        float raw = units > 0f ? contentWidth / units : 0f;
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getContext().getResources().getDisplayMetrics());
        float maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, getContext().getResources().getDisplayMetrics());
        // raw is passed with 12dp and 26dp bounds to MathUtils.clamp, so the cell size stays
        // between 12dp and 26dp.
        cellSize = MathUtils.clamp(raw, minSize, maxSize);
        
        float gridTop = getPaddingTop() + topPadding;
        float gridHeight = cellSize * 7;
        // The height stacks the padding, topPadding, seven cell rows and one line of month labels
        // plus labelGap; resolveSize then fits it to the height spec.
        float totalH = gridTop + gridHeight + textSize + labelGap + getPaddingBottom();
        setMeasuredDimension(w, resolveSize(DimenUtils.roundToInt(totalH), heightMeasureSpec));
    }
    
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so a tap is judged by where the finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float evX = event.getX();
            float evY = event.getY();
            DrawState ls = layout;
            HeatMapRecordBean result = null;
            if (ls != null) {
                ArrayList<HeatMapBean> table = data;
                if (table != null) {
                    int total = ls.columnCount;
                    int size = table.size();
                    // The loop runs to the smaller of the drawn column count and the current list
                    // size, in case data was replaced after the last draw.
                    if (total > size) {
                        total = size;
                    }
                    // Hit-test the tapped point against each cell of the last drawn grid
                    for (int col = 0; col < total; col++) {
                        float colX = ls.startX + col * ls.stepX;
                        float left = colX - ls.cellSize / 2f;
                        float right = colX + ls.cellSize / 2f;
                        // The horizontal test includes both cell edges; taps in the 0.6-cell gap
                        // between columns match no column.
                        if (!(evX < left) && !(evX > right)) {
                            int rows = 7;
                            float startY = ls.startY - ls.cellSize / 2f;
                            // The row index is the tap's offset from the top of row 0 divided by
                            // the row pitch; the cast truncates toward zero, so a tap just above
                            // the grid gives 0 and is then rejected by the top check.
                            float row = (evY - startY) / ls.stepY;
                            int ir = (int) row;
                            if (ir < 0 || ir >= rows) {
                                continue;
                            }
                            float colY = ls.startY + ir * ls.stepY;
                            float top = colY - ls.cellSize / 2f;
                            float bottom = colY + ls.cellSize / 2f;
                            if (!(evY < top) && !(evY > bottom)) {
                                // getOrNull gives null when the column has fewer records than the
                                // row index, and the tap is then left to the default handling.
                                result = (HeatMapRecordBean) CollectionsKt.getOrNull(table.get(col).getRecords(), ir);
                                break;
                            }
                        }
                    }
                }
            }
            if (result != null) {
                // performClick runs first so the standard click and accessibility handling fire
                // before the callback.
                super.performClick();
                
                Function1 callback = onDateClick;
                if (callback != null) callback.invoke(result);
                // The event is consumed once a record is hit; otherwise the base View handles it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
    
    public final int getColumnNum() {
        return columnNum;
    }
    
    public final void setColumnNum(int value) {
        // Values below 1 become 1 so the width units in onMeasure stay positive; requestLayout
        // recomputes cellSize for the new count.
        columnNum = value < 1 ? 1 : value;
        requestLayout();
        invalidate();
    }
    
    public final ArrayList<HeatMapBean> getData() {
        return data;
    }
    
    public final void setData(ArrayList<HeatMapBean> value) {
        // Triggers a new measure and redraw; null returns the view to the placeholder grid.
        data = value;
        requestLayout();
        invalidate();
    }
    
    public final Function1 getOnDateClick() {
        return onDateClick;
    }
    
    public final void setOnDateClick(Function1 value) {
        // Invoked from onTouchEvent with the tapped HeatMapRecordBean.
        onDateClick = value;
    }
    
}
