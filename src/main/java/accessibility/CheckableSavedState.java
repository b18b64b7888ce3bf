/*
 * Saved view state that adds one checked flag to SavedStateBase, written as int 1 or 0 after the
 * superclass data and rebuilt by StateCreator kind 0.
 */
package accessibility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import state.SavedStateBase;

public final class CheckableSavedState extends SavedStateBase {
  public boolean checked;

  public static final Parcelable.Creator<CheckableSavedState> CREATOR = new StateCreator(0);

  public CheckableSavedState(@NonNull Parcelable superState) {
    super(superState);
  }

  public CheckableSavedState(@NonNull Parcel in, ClassLoader loader) {
    super(in, loader);
    // Reads in the same order that writeToParcel writes; any value other than 1 restores as false.
    checked = in.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(checked ? 1 : 0);
  }
}
