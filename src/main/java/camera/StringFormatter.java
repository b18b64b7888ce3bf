package camera;

/**
 * Small string builders used by toString methods and labels: the parts are appended in order.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder concatToBuilder(Object... parts) {
        return builderOf(parts);
    }

    public static StringBuilder startBuilder(Object... parts) {
        return builderOf(parts);
    }

    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String format(String prefix, String value) {
        return prefix + value;
    }

    /** The number between the two texts, as in "已选 3 项". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatIndex(StringBuilder sb, int index, String suffix) {
        sb.append(index);
        sb.append(suffix);
        return sb.toString();
    }

    public static String join(String separator, Iterable<?> parts) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(part);
            first = false;
        }
        return sb.toString();
    }

    /**
     * The position of a view state code (1 REMOVED, 2 VISIBLE, 3 GONE, 4 INVISIBLE, as
     * AppUtils.visibilityName names them) in that order, from 0.
     */
    public static int ordinal(int state) {
        return state - 1;
    }
}
