package ebml;

import extractor.FooterViewHolder;
import media.EntryItem;

/**
 * Takes the elements of an EBML (Matroska) stream as they are read: an integer element's value,
 * or a block element whose content is read from the input.
 */
public interface ElementHandler {
    void parseIntElement(int id, long value) throws EntryItem;

    void parseBlock(int id, int contentSize, FooterViewHolder input) throws EntryItem;
}
