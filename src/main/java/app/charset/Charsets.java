/*
 * Looks up three named charsets once at class load, keeping each field null when the runtime lacks
 * it, and records whether the platform default equals SJIS or EUC_JP.
 */
package app.charset;

public abstract class Charsets {

    public static final java.nio.charset.Charset defaultCharset = java.nio.charset.Charset.defaultCharset();
    public static final java.nio.charset.Charset sjis;
    public static final java.nio.charset.Charset gb2312;
    public static final boolean isCjkDefault;

    static {
        java.nio.charset.Charset charset = null;
        try {
            charset = java.nio.charset.Charset.forName("SJIS");
        } catch (java.nio.charset.UnsupportedCharsetException ignored) {
        }
        sjis = charset;
        charset = null;
        try {
            charset = java.nio.charset.Charset.forName("GB2312");
        } catch (java.nio.charset.UnsupportedCharsetException ignored) {
        }
        gb2312 = charset;
        charset = null;
        try {
            charset = java.nio.charset.Charset.forName("EUC_JP");
        } catch (java.nio.charset.UnsupportedCharsetException ignored) {
        }
        // The && pairs bind before ||, so a missing charset only drops its own test; EUC_JP is
        // checked here but not kept in a field.
        isCjkDefault = sjis != null && sjis.equals(defaultCharset) || charset != null && charset.equals(defaultCharset);
    }
}
