package com.norrenex.app.ui.crop;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingActivity;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public final class CropActivity extends ViewBindingActivity {

    public static final int INITIAL_STATE;

    public CropFor cropFor;

    static {
        INITIAL_STATE = 0;
    }

    public CropActivity() {
        super(1);
    }

    /**
     * The crop screen is built by ViewBindingActivity.onCreate itself (mode 1), which sets binding
     * and its listeners; the inflate-then-initViews steps of mode 0 never run for it.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return this.binding;
    }

    @Override
    public final void initViews() {
        // Mode 1 sets the crop screen's views up in onCreate.
    }

    @Keep
    public enum CropFor implements Parcelable {
        ContainerEditFragment,
        EditNoteInfoDialogFragment;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        /**
         * The creator maps each parcel back to an existing constant rather than a new instance.
         */
        public static final Parcelable.Creator<CropFor> CREATOR = new CropForCreator();

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Only the constant name is written. CropForCreator reads it back with valueOf, so
            // renaming a constant breaks parcels that carry the old name.
            dest.writeString(name());
        }
    }
}
