package app.menu;

import app.note.edit.PreviewItem;

/**
 * Describes a type by its name, its kind and its elements.
 */
public interface TypeDescriptor {

    String getSerialName();

    PreviewItem getKind();

    int getElementsCount();

    /**
     * Valid indices run from 0 to getElementsCount() minus one.
     */
    String getElementName(int index);

    boolean isNullable();

    boolean isInline();

    TypeDescriptor getElementDescriptor(int index);
}
