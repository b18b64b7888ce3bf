/*
 * Wraps a NoteRecordBean as a bottom list item of type WriteNoteButton. When parceled, it writes
 * only the wrapped note's own fields, so CREATOR has to read back exactly what NoteRecordBean
 * writes.
 */
package app.note;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import com.norrenex.app.home.data.NoteRecordBean;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class WriteNoteItem implements BottomItem {
   public static final Parcelable.Creator<WriteNoteItem> CREATOR = new ParcelCreator(12);
   public final NoteRecordBean note;

   public WriteNoteItem(NoteRecordBean data) {
      // A null note is rejected here, at construction, instead of later when the item is parceled.
      Intrinsics.checkNotNullParameter(data, "data");
      this.note = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final DataItemType getDataItemType() {
      return DataItemType.WriteNoteButton;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      this.note.writeToParcel(dest, flags);
   }
}
