package com.norrenex.app.ui.common.content;

/**
 * The kind of a row in the content lists. ContentAdapter switches on the ordinal (0 unknown,
 * 1 link note, 2 rich-text note, 3 collection, 4 tag, 5 header, 6 footer), so the order is fixed.
 */
public enum ContainerItemType {
    Unknow,
    SuperLink,
    SuperRichText,
    Container,
    Tag,
    Header,
    Bottom;

    /** A note of either kind, the rows that the select, export and tag actions work on. */
    public final boolean isSuperType() {
        return this == SuperLink || this == SuperRichText;
    }

    /** A row of the list's content, as against its header and footer. */
    public final boolean isContainerKind() {
        return this != Header && this != Bottom;
    }
}
