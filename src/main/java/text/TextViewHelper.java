package text;

import android.widget.TextView;

/**
 * Holds the TextView that an eventdispatch.MultiCallback of kind 9 works on.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
