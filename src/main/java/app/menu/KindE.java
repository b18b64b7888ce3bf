/*
 * PreviewItem with two shared instances, both built with kind code 1.
 */
package app.menu;

import app.note.edit.PreviewItem;

public final class KindE extends PreviewItem {
    public static final KindE kindB = new KindE(1);
    public static final KindE kindC = new KindE(1);

    public KindE(int kind) {
        super(kind);
    }
}
