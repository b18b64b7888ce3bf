package app.tag.serializer;

/**
 * The group a tag or collection row sits in: pinned at the top or among the normal ones. Drag and
 * drop only moves rows within one group.
 */
public enum GroupType {
    Pin,
    Normal
}
