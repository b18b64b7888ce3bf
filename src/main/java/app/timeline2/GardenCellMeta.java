/*
 * Describes one cell of the garden grid: its date, whether it is flagged future, and the views
 * that draw it. The fragment's cellMap maps cell views to these records. Touch and click handlers
 * read them to hit-test cells and to find the dot and icon views to update. dotView and iconView
 * may be null, while the other fields are used as if they were never null.
 */
package app.timeline2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.LocalDate;

import app.annotation.list.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GardenCellMeta {
    public final LocalDate date;
    public final boolean isFuture;
    public final FrameLayout cellView;
    public final View markerView;
    public final View dotView;
    /**
     * Null when the cell has no icon view; callers check it before drawing an icon.
     */
    public final ImageView iconView;

    public GardenCellMeta(LocalDate date, boolean isFuture, FrameLayout cellView, View markerView, View dotView, ImageView iconView) {
        this.date = date;
        this.isFuture = isFuture;
        this.cellView = cellView;
        this.markerView = markerView;
        this.dotView = dotView;
        this.iconView = iconView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GardenCellMeta)) {
            return false;
        }
        GardenCellMeta gardenCellMeta = (GardenCellMeta) other;
        // cellView and markerView are compared with a direct equals call, so a record with either
        // one null throws here, while dotView and iconView are compared null-safely.
        return this.date.equals(gardenCellMeta.date) && this.isFuture == gardenCellMeta.isFuture && this.cellView.equals(gardenCellMeta.cellView) && this.markerView.equals(gardenCellMeta.markerView) && Intrinsics.areEqual(this.dotView, gardenCellMeta.dotView) && Intrinsics.areEqual(this.iconView, gardenCellMeta.iconView);
    }

    @Override
    public final int hashCode() {
        // The date hash times 31 is combined with the future flag through ListUtils; each later
        // field is then added and the running sum multiplied by 31, in the same field order as
        // equals.
        int withFuture = ListUtils.hashCombineBoolean(this.date.hashCode() * 31, 31, this.isFuture);
        int withCell = (this.cellView.hashCode() + withFuture) * 31;
        int withMarker = (this.markerView.hashCode() + withCell) * 31;
        View view = this.dotView;
        // A null dotView or iconView adds 0, so two records that differ only by having null there
        // hash alike and are then told apart by equals.
        int withDot = (withMarker + (view == null ? 0 : view.hashCode())) * 31;
        ImageView imageView = this.iconView;
        return withDot + (imageView != null ? imageView.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GardenCellMeta(date=" + this.date + ", isFuture=" + this.isFuture + ", cellView=" + this.cellView + ", markerView=" + this.markerView + ", dotView=" + this.dotView + ", iconView=" + this.iconView + ")";
    }
}
