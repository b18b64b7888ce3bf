/*
 * One container as a list item: it exposes its fields through IContainerBase and ContentItem and
 * also carries in-memory tree state (parent, isLastChild, groupType). Edits go both ways through
 * ContainerEditBean: getContainerEditBean builds a bean from the current values, and updateFrom
 * copies the four editable fields back. Instances are written to a parcel field by field, but the
 * tree state is not part of what is written.
 */
package com.norrenex.app.model.note;

import app.tag.serializer.GroupType;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import parcel.ParcelCreatorFactory;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.ui.common.content.ContainerItemType;
import com.norrenex.app.ui.common.content.ContentItem;

@Keep
public final class ContainerInfoVO implements IContainerBase, Parcelable, ContentItem, BottomItem {
    private final String id;
    private final int contentCount;
    private String title;
    private String description;
    private String coverImg;
    private String mainColor;
    private final ContainerType type;
    private final long createTime;
    private final boolean oneself;
    private boolean pin;
    private final float sort;
    private final long updateTime;
    private final long level;
    private final String parentId;
    private final boolean showExportBtn;
    private final boolean showPushBtn;
    /**
     * Not set from constructor arguments; it starts as GroupType.Normal and changes only through
     * setGroupType.
     */
    private GroupType groupType;
    // Shared creator; the index selects the type it builds.
    public static final Creator<ContainerInfoVO> CREATOR = new ParcelCreatorFactory(35);

    /**
     * Null until setParent is called; neither this nor isLastChild is written to the parcel.
     */
    private ListContainerVOV2 parent;
    private boolean isLastChild;

    public final ListContainerVOV2 getParent() {
        return parent;
    }

    public final void setParent(ListContainerVOV2 parent) {
        this.parent = parent;
    }

    public final boolean isLastChild() {
        return isLastChild;
    }

    public final void setLastChild(boolean lastChild) {
        isLastChild = lastChild;
    }


    /**
     * Stores the arguments without checks, then sets groupType to Normal and isLastChild to true.
     * type must be non-null, because writeToParcel calls type.name().
     */
    public ContainerInfoVO(String id, int contentCount, String title, String description, String coverImg, String mainColor, ContainerType type, long createTime, boolean oneself, boolean pin, float sort, long updateTime, long level, String parentId, boolean showExportBtn, boolean showPushBtn) {
        this.id = id;
        this.contentCount = contentCount;
        this.title = title;
        this.description = description;
        this.coverImg = coverImg;
        this.mainColor = mainColor;
        this.type = type;
        this.createTime = createTime;
        this.oneself = oneself;
        this.pin = pin;
        this.sort = sort;
        this.updateTime = updateTime;
        this.level = level;
        this.parentId = parentId;
        this.showExportBtn = showExportBtn;
        this.showPushBtn = showPushBtn;
        this.groupType = GroupType.Normal;
        this.isLastChild = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values in constructor-argument order and leaves out groupType, parent and
        // isLastChild. Booleans go out as the ints 1 or 0, and type goes out as its constant name,
        // so a null type throws a NullPointerException here.
        dest.writeString(id);
        dest.writeInt(contentCount);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(coverImg);
        dest.writeString(mainColor);
        dest.writeString(type.name());
        dest.writeLong(createTime);
        dest.writeInt(oneself ? 1 : 0);
        dest.writeInt(pin ? 1 : 0);
        dest.writeFloat(sort);
        dest.writeLong(updateTime);
        dest.writeLong(level);
        dest.writeString(parentId);
        dest.writeInt(showExportBtn ? 1 : 0);
        dest.writeInt(showPushBtn ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String getId() {
        return id;
    }


    @Override
    public int getContentCount() {
        return contentCount;
    }


    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    @Override
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }


    @Override
    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }


    @Override
    public ContainerType getType() {
        return type;
    }


    @Override
    public long getCreateTime() {
        return createTime;
    }


    public final boolean getOneself() {
        return oneself;
    }


    public final boolean getPin() {
        return pin;
    }

    public final void setPin(boolean pin) {
        this.pin = pin;
    }


    public final float getSort() {
        return sort;
    }


    @Override
    public long getUpdateTime() {
        return updateTime;
    }


    public final long getLevel() {
        return level;
    }


    public final String getParentId() {
        return parentId;
    }


    public final boolean getShowExportBtn() {
        return showExportBtn;
    }


    public final boolean getShowPushBtn() {
        return showPushBtn;
    }


    public final GroupType getGroupType() {
        return groupType;
    }

    public final void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }


    @Override
    public DataItemType getDataItemType() {
        // The same constant for every instance, whatever its type or level.
        return DataItemType.ContainerListSubItem;
    }

    @Override
    public ContainerItemType getContainerItemType() {
        return ContainerItemType.Container;
    }

    @Override
    public boolean isSelected() {
        // Always false; this class keeps no selection state of its own.
        return false;
    }

    /**
     * Copies only title, description, cover image and main color from the bean; id, counts, times,
     * type and the flags keep their values.
     */
    public final void updateFrom(ContainerEditBean bean) {
        setTitle(bean.getTitle());
        setDescription(bean.getDescription());
        setCoverImg(bean.getCoverImg());
        setMainColor(bean.getMainColor());
    }

    public final ContainerEditBean getContainerEditBean() {
        String description = getDescription();
        // A null description becomes "" before the bean is built. The argument order is id, count,
        // title, mainColor, description, then coverImg, and the last three arguments are fixed
        // values.
        return new ContainerEditBean(getId(), getContentCount(), getTitle(), getMainColor(), description == null ? "" : description, getCoverImg(), false, 64, null);
    }

    @Override
    public boolean equals(Object other) {
        // Defers to Object.equals, so two instances are equal only when they are the same object,
        // even if every field matches; hashCode is inherited as well.
        return super.equals(other);
    }
}
