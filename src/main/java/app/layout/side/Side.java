/*
 * Defines the four layout sides and exposes a fixed-size list holding only the two horizontal
 * ones, Left and Right.
 */
package app.layout.side;

import java.util.Arrays;
import java.util.List;

public enum Side {
    Left, Right,
    Top, Bottom;

    public static final List<Side> HORIZONTAL = Arrays.asList(Left, Right);

    static {
        Arrays.asList(Top, Bottom);
        Arrays.asList(values());
    }
}
