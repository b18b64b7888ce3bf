/*
 * Rebuilds parcelled saved-state objects for many widgets through one
 * Parcelable.ClassLoaderCreator, with kind choosing the class: each value from 0 to 18 maps to one
 * type, and every other value maps to DrawerSavedState. createFromParcel and newArray switch on
 * the same numbers, so one creator yields objects and arrays of matching types. The one-argument
 * createFromParcel forwards with a null class loader.
 */
package accessibility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import widget.SearchSavedState;
import widget.ToolbarSavedState;

import textinput.SavedState;

import recycler.RecyclerSavedState;

import state.SavedStateBase;

public final class StateCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed at construction; a state class ties itself to a number by building its CREATOR as new
     * StateCreator(n), as CheckableSavedState does with 0, so renumbering a case changes which
     * class that creator builds.
     */
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(@NonNull Parcel source) {
        return createFromParcel(source, null);
    }

    @Nullable
    @Override
    public final Object createFromParcel(@NonNull Parcel in, ClassLoader loader) {
        switch (kind) {
            case 0:
                return new CheckableSavedState(in, loader);
            case 1:
                return new Fragment.SavedState(in, loader);
            case 2:
                return new appbar.AppBarSavedState(in, loader);
            case 3:
                return new appbar.BehaviorSavedState(in, loader);
            case 4:
                return new coordinator.CoordinatorSavedState(in, loader);
            case 5:
                return new preference.PreferenceSavedState(in, loader);
            case 6:
                return new navigation.NavigationSavedState(in, loader);
            case 7:
                return new navigation.NavigationBarSavedState(in, loader);
            case 8:
                // Pager state reads three more values after its constructor returns: the
                // RecyclerView id, the current item and the adapter's parcelled state, in that
                // order, which has to match the order they were written.
                pager.PagerSavedState pagerState = new pager.PagerSavedState(in, loader);
                pagerState.recyclerViewId = in.readInt();
                pagerState.currentItem = in.readInt();
                pagerState.adapterState = in.readParcelable(loader);
                return pagerState;
            case 9:
                return new sheet.SheetSavedState(in, loader);
            case 10:
                return new button.ButtonSavedState(in, loader);
            case 11:
                return new SearchSavedState(in, loader);
            case 12:
                return new ToolbarSavedState(in, loader);
            case 13:
                return new dialog.DialogSavedState(in, loader);
            case 14:
                return new slider.SliderSavedState(in, loader);
            case 15:
                return new chip.ChipSavedState(in, loader);
            case 16:
                return new SavedState(in, loader);
            case 17:
                return new RecyclerSavedState(in, loader);
            case 18:
                // Kind 18 requires a null superstate in the parcel and returns the shared
                // EMPTY_STATE instead of a new object, so each restore of this kind yields the
                // same instance.
                if (in.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            default: {

                // Any kind outside 0 to 18, negative values included, ends up here.
                return new drawer.DrawerSavedState(in, loader);
            }
        }
    }


    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new CheckableSavedState[size];
            case 1:
                return new Fragment.SavedState[size];
            case 2:
                return new appbar.AppBarSavedState[size];
            case 3:
                return new appbar.BehaviorSavedState[size];
            case 4:
                return new coordinator.CoordinatorSavedState[size];
            case 5:
                return new preference.PreferenceSavedState[size];
            case 6:
                return new navigation.NavigationSavedState[size];
            case 7:
                return new navigation.NavigationBarSavedState[size];
            case 8:
                return new pager.PagerSavedState[size];
            case 9:
                return new sheet.SheetSavedState[size];
            case 10:
                return new button.ButtonSavedState[size];
            case 11:
                return new SearchSavedState[size];
            case 12:
                return new ToolbarSavedState[size];
            case 13:
                return new dialog.DialogSavedState[size];
            case 14:
                return new slider.SliderSavedState[size];
            case 15:
                return new chip.ChipSavedState[size];
            case 16:
                return new SavedState[size];
            case 17:
                return new RecyclerSavedState[size];
            case 18:
                // Kind 18 gets an array of the base class, in line with createFromParcel returning
                // SavedStateBase.EMPTY_STATE for this kind.
                return new SavedStateBase[size];
            default: {
                return new drawer.DrawerSavedState[size];
            }
        }
    }
}
