/*
 * List item for a bottom row. It takes its title from an app string resource, reports the Bottom
 * data and container types, and carries a mutable load state that starts as Ready.
 */
package dataitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.AppContext;
import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import com.norrenex.app.R;
import com.norrenex.app.ui.common.content.ContainerItemType;
import com.norrenex.app.ui.common.content.ContentItem;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class BottomBarItem implements BottomItem, ContentItem {
    public BottomBarItem() {
        super();
        // Reads through AppContext, so the application context must be available before any
        // instance is built.
        String str = AppContext.getAppContext().getString(R.string.bottom_bar_notice);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        this.title = str;
        this.dataType = DataItemType.Bottom;
        this.containerType = ContainerItemType.Bottom;
        this.loadState = BottomState.Ready;
    }

    public String title;

    public final DataItemType dataType;

    public final ContainerItemType containerType;

    public BottomState loadState;

    /**
     * Both setters throw on null, which keeps title and loadState non-null.
     */
    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "<set-?>");
        this.title = str;
    }

    public final void setLoadState(BottomState bottomState) {
        Intrinsics.checkNotNullParameter((Object) bottomState, "<set-?>");
        this.loadState = bottomState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DataItemType getDataItemType() {
        return this.dataType;
    }

    @Override
    public final ContainerItemType getContainerItemType() {
        return this.containerType;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        Intrinsics.checkNotNullParameter((Object) parcel, "dest");
        // Only the int 1 is written; the title and load state are not part of the parcel.
        parcel.writeInt(1);
    }

    static {
        // CREATOR comes from ParcelCreator with selector 2, a number distinct from the ones
        // DividerItem and GroupTitleItem pass.
        CREATOR = new ParcelCreator(2);
    }

    public static final Parcelable.Creator<BottomBarItem> CREATOR;
}
