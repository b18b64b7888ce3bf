/*
 * Display item for one timeline card. It pairs the TimelineEventUi with a child flag, its own item
 * id, the id of the root it belongs to, and the state of its expand or collapse button. Instances
 * are immutable, so changing the button means building a copy through withCollapseButton. That
 * copy differs from its source in equals and hashCode whenever the button state differs.
 */
package app.timeline2;

import androidx.annotation.NonNull;

import base.LazyFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一条时间线记录卡片的显示项：承载显示数据与展开/折叠所需的身份信息。
 */
public final class TimelineEvent {

    @NonNull
    public final TimelineEventUi ui;
    public final boolean isChild;
    @NonNull
    public final String itemId;
    @NonNull
    public final String rootId;
    /**
     * Button state; the states shown alongside this class are NoAction, ExpandAction and
     * CollapseAction.
     */
    @NonNull
    public final LazyFactory collapseButton;
    /** itemId under the name that TimelineFragment reads. */
    @NonNull
    public final String id;

    /**
     * Only itemId and rootId are null-checked here; id is set to the same string as itemId.
     */
    public TimelineEvent(
            @NonNull TimelineEventUi ui,
            boolean isChild,
            @NonNull String itemId,
            @NonNull String rootId,
            @NonNull LazyFactory collapseButton) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.ui = ui;
        this.isChild = isChild;
        this.itemId = itemId;
        this.rootId = rootId;
        this.collapseButton = collapseButton;
        this.id = itemId;
    }

    /** withCollapseButton under the name that TimelineFragment calls. */
    @NonNull
    public static TimelineEvent copyWithAction(@NonNull TimelineEvent event, @NonNull LazyFactory collapseButton) {
        return withCollapseButton(event, collapseButton);
    }

    /**
     * Copies ui, isChild, itemId and rootId from event and swaps in collapseButton; event itself
     * is left unchanged.
     */
    @NonNull
    public static TimelineEvent withCollapseButton(
            @NonNull TimelineEvent event,
            @NonNull LazyFactory collapseButton) {
        TimelineEventUi ui = event.ui;
        boolean isChild = event.isChild;
        String itemId = event.itemId;
        String rootId = event.rootId;
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        return new TimelineEvent(ui, isChild, itemId, rootId, collapseButton);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimelineEvent)) return false;
        TimelineEvent that = (TimelineEvent) other;
        if (!Intrinsics.areEqual(this.ui, that.ui)) return false;
        if (this.isChild != that.isChild) return false;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        if (!Intrinsics.areEqual(this.rootId, that.rootId)) return false;
        return Intrinsics.areEqual(this.collapseButton, that.collapseButton);
    }

    @Override
    public final int hashCode() {
        // Folds ui, isChild, itemId, rootId and collapseButton with multiplier 31, the same fields
        // that equals compares; id is left out because it always equals itemId.
        int result = 31 * this.ui.hashCode() + Boolean.hashCode(this.isChild);
        result = 31 * result + this.itemId.hashCode();
        result = 31 * result + this.rootId.hashCode();
        return 31 * result + this.collapseButton.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Event(ui=");
        sb.append(this.ui);
        sb.append(", isChild=");
        sb.append(this.isChild);
        sb.append(", itemId=");
        sb.append(this.itemId).append(", rootId=").append(this.rootId).append(", collapseButton=");
        sb.append(this.collapseButton);
        sb.append(")");
        return sb.toString();
    }

    // i 中置位的参数取默认值
    public TimelineEvent(@NonNull TimelineEventUi ui, boolean isChild, @NonNull String itemId, @NonNull String rootId, int i) {
        this(ui, (i & 2) != 0 ? false : isChild,
                (i & 4) != 0 ? "" : itemId,
                (i & 8) != 0 ? "" : rootId, NoAction.INSTANCE);
    }
}
