/*
 * Holds one shared regex for a whole string wrapped in 《 and 》.
 */
package app.imports2;

import kotlin.text.Regex;

public abstract class BookTitlePattern {
    public static final Regex bookTitlePattern = new Regex("^《.+》$");
}
