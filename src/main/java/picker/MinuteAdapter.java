/*
 * Feeds a single picker column whose entries are numbered from offset, which is read from
 * DateTimePickerView.b at construction and again on every refresh.
 */
package picker;

import java.lang.ref.WeakReference;

import top.defaults.view.DateTimePickerView;

/**
 * Adapter for the combined time column.
 */
public final class MinuteAdapter extends FooterViewHolder {
    public int offset;
    public final DateTimePickerView view;

    public MinuteAdapter(DateTimePickerView dateTimePickerView) {
        this.view = dateTimePickerView;
        this.offset = DateTimePickerView.b(dateTimePickerView);
    }

    @Override // picker.FooterViewHolder
    public final ContentPresenter getItem(int position) {
        ContentFragment contentFragment = new ContentFragment(6, position + this.offset);
        // The item holds the view only weakly, so the item does not keep the view reachable.
        contentFragment.viewRef = new WeakReference<>(this.view);
        return contentFragment;
    }

    @Override // picker.FooterViewHolder
    public final int getCount() {
        DateTimePickerView dateTimePickerView = this.view;
        if (DateTimePickerView.c(dateTimePickerView)) {
            // When DateTimePickerView.c is true, the count runs up to and includes the value that
            // stepsBetween returns; otherwise it covers 24 hours of 60 / m entries each, so m = 30
            // gives 48, minus offset.
            return (TaskActionClickListener.stepsBetween(dateTimePickerView.c, dateTimePickerView.d, dateTimePickerView.m) - this.offset) + 1;
        }
        return ((60 / this.view.m) * 24) - this.offset;
    }

    @Override // picker.FooterViewHolder
    public final void refresh() {
        // Offset is reread here, not only in the constructor, so getItem and getCount follow later
        // changes in the view.
        this.offset = DateTimePickerView.b(this.view);
        super.refresh();
    }
}
