/*
 * Groups the MenuItem2 rows that the sheet shows together on one card.
 */
package app.ui.sheetmenu;

import java.util.ArrayList;

public final class MenuSection {
    public final ArrayList items = new ArrayList(5);
}
