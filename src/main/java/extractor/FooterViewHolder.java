package extractor;

import media.EntryItem;

/**
 * The stream that a media parser reads: readFully fills length bytes of target from offset on,
 * skip passes over length bytes. Both throw when the stream ends first or can't be read.
 */
public interface FooterViewHolder {
    void readFully(byte[] target, int offset, int length) throws EntryItem;

    void skip(int length) throws EntryItem;
}
