// Stand-in for the picker view library (top.defaults.view), which no registry here serves; what it does is in the class comment.
package top.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the picker view library, which no registry here serves: a wheel-like column of text
 * items. The selected item is drawn in the middle, larger and dark; the items above and below it
 * are drawn smaller and grey. Dragging the column up or down moves the selection one item per item
 * height, and letting go settles on the nearest item; each change of the selected position is told
 * to the listener. The adapter gives the count and the items; an adapter that changes its data
 * calls notifyDataSetChanged, and the selection is kept within the new count.
 */
public class PickerView extends View {
    /** An item of the column: the text that the column shows for it. */
    public interface PickerItem {
        String getText();
    }

    /** Hears of each change of the selected position. */
    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(PickerView pickerView, int previousPosition, int selectedItemPosition);
    }

    /** Gives the column its items; the view it is set on is redrawn when its data changes. */
    public abstract static class Adapter<T extends PickerItem> {
        private PickerView pickerView;

        public abstract int getCount();

        public abstract T getItem(int index);

        public String getText(int index) {
            T item = getItem(index);
            return item == null ? "" : item.getText();
        }

        public void notifyDataSetChanged() {
            if (pickerView != null) {
                pickerView.onDataChanged();
            }
        }
    }

    /** How many items an unbounded column (one that counts on the view) offers. */
    private static final int MAX_COUNT = 1000;
    /** Items drawn above and below the selected one. */
    private static final int SIDE_ITEMS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Adapter<? extends PickerItem> adapter;
    private OnSelectedItemChangedListener listener;
    private int selectedItemPosition;
    private float downY;
    private float dragOffset;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(Adapter<? extends PickerItem> adapter) {
        if (this.adapter != null) {
            this.adapter.pickerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.pickerView = this;
        }
        onDataChanged();
    }

    public Adapter<? extends PickerItem> getAdapter() {
        return adapter;
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        select(position);
        dragOffset = 0;
        invalidate();
    }

    public int getMaxCount() {
        return MAX_COUNT;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float itemHeight() {
        return 40 * density;
    }

    private void onDataChanged() {
        int count = count();
        if (selectedItemPosition >= count) {
            select(Math.max(0, count - 1));
        }
        requestLayout();
        invalidate();
    }

    private void select(int position) {
        int count = count();
        int clamped = count == 0 ? 0 : Math.max(0, Math.min(count - 1, position));
        int previous = selectedItemPosition;
        selectedItemPosition = clamped;
        if (previous != clamped && listener != null) {
            listener.onSelectedItemChanged(this, previous, clamped);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (2 * SIDE_ITEMS + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();
        for (int offset = -SIDE_ITEMS - 1; offset <= SIDE_ITEMS + 1; offset++) {
            int position = selectedItemPosition + offset;
            if (position < 0 || position >= count) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(selected ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0x9e, 0x9e, 0x9e));
            paint.setTextSize((selected ? 20 : 16) * density);
            canvas.drawText(adapter.getText(position), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                dragOffset += event.getY() - downY;
                downY = event.getY();
                // Each whole item height dragged moves the selection by one item, downwards to earlier items.
                int steps = (int) (dragOffset / itemHeight());
                if (steps != 0) {
                    int before = selectedItemPosition;
                    select(selectedItemPosition - steps);
                    int moved = before - selectedItemPosition;
                    dragOffset = moved == steps ? dragOffset - steps * itemHeight() : 0;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the nearest item.
                if (Math.abs(dragOffset) > itemHeight() / 2) {
                    select(selectedItemPosition - (int) Math.signum(dragOffset));
                }
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
