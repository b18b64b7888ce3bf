/*
 * Mutable record holding a label and position, a url, an image path and a parent callback.
 */
package app.model;

import kotlin.jvm.functions.Function0;

public final class RecordInfo {
    public String label;
    public int position;

    public String url;
    public String imagePath;
    public Function0 parent;
}
