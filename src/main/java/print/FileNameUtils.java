/*
 * Holds a zero constant and, when the class loads, compiles a pattern matching slashes, colons,
 * quotes and similar characters.
 */
package print;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileNameUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("[\\\\/:*?\"<>|]"), "compile(...)");
    }
}
