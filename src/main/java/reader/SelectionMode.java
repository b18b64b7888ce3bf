package reader;

import com.norrenex.app.R;

/**
 * How a long press selects text in the reader page. key is the stored and sent value.
 */
public enum SelectionMode {
    Sentence("sentence", R.string.reader_selection_sentence),
    Block("block", R.string.reader_selection_block);

    public final String key;
    public final int labelRes;

    SelectionMode(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }
}
