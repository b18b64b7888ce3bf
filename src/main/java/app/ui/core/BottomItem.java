/*
 * Parcelable item that can report its data item type.
 */
package app.ui.core;

import android.os.Parcelable;

public interface BottomItem extends Parcelable {
    DataItemType getDataItemType();
}
