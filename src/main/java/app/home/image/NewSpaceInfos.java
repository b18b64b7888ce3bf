/*
 * Value object pairing a list of spaces with the id of the selected space. Both are required to be
 * non-null. The list is stored as passed, so later changes to it show up here.
 */
package app.home.image;

import java.util.ArrayList;

import com.norrenex.app.model.space.SpaceInfoVO;

import kotlin.jvm.internal.Intrinsics;

public final class NewSpaceInfos {
    public final ArrayList<SpaceInfoVO> spaces;
    public final String selectedSpaceId;

    public NewSpaceInfos(ArrayList<SpaceInfoVO> arrayList, String str) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        Intrinsics.checkNotNullParameter(str, "selectedSpaceId");
        this.spaces = arrayList;
        this.selectedSpaceId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewSpaceInfos)) {
            return false;
        }
        NewSpaceInfos newSpaceInfos = (NewSpaceInfos) obj;
        // ArrayList.equals compares elements in order, so the same spaces in a different order
        // make two instances unequal.
        return this.spaces.equals(newSpaceInfos.spaces) && this.selectedSpaceId.equals(newSpaceInfos.selectedSpaceId);
    }

    public final int hashCode() {
        // Uses the same fields as equals: spaces.hashCode() * 31 + selectedSpaceId.hashCode().
        return this.selectedSpaceId.hashCode() + (this.spaces.hashCode() * 31);
    }

    public final String toString() {
        return "NewSpaceInfos(data=" + this.spaces + ", selectedSpaceId=" + this.selectedSpaceId + ")";
    }
}
