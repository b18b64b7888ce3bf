package app.ui.core;

/**
 * The kind of a list row. Several adapters switch on the ordinal (Bottom 2, Divider 3, MailBox 6,
 * Header 7, GroupTitle 10, Tag 14, the integration rows 15 to 17, Annotation 19, Pathfinder 21),
 * so the order of the constants is fixed.
 */
public enum DataItemType {
    None,
    ContainerListItem,
    Bottom,
    Divider,
    FontFamily,
    WriteNoteButton,
    MailBox,
    Header,
    MailSubGuide,
    MailSubNewButton,
    GroupTitle,
    SubSource,
    SubListItem,
    SimpleTextNoteDetail,
    Tag,
    IntegrationItem,
    IntegrationItemUnbind,
    IntegrationState,
    ContainerListSubItem,
    Annotation,
    Note,
    Pathfinder
}
