/*
 * Tests whether a finite double holds a whole number by checking that no set significand bit lies
 * below the binary point. Zero passes, while NaN and infinities fail because getExponent gives
 * them 1024.
 */
package app.math;

public abstract class DoubleMantissaUtil {
    public static final int NONE;

    static {
        NONE = 0;
        Math.log(2.0d);
    }

    public static boolean hasShortMantissa(double value) {
        if (Math.getExponent(value) <= 1023) {
            if (0.0d != value) {
                if (!(Math.getExponent(value) <= 1023)) {
                    throw new IllegalArgumentException("not a normal value");
                }
                int exponent = Math.getExponent(value);
                long doubleToRawLongBits = Double.doubleToRawLongBits(value) & 4503599627370495L;
                // Significant mantissa bits; normal values get their implicit leading bit added
                int numberOfTrailingZeros = 52 - Long.numberOfTrailingZeros(exponent == -1023 ? doubleToRawLongBits << 1 : doubleToRawLongBits | 4503599627370496L);
                // A set bit below 2^0 means a fraction. For 2.5 the exponent is 1 and the
                // significand is 1.01b, so 2 > 1 and the result is false. For 3.0 the check is 1 ≤
                // 1, so the result is true. Subnormals always fail.
                if (numberOfTrailingZeros > Math.getExponent(value)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
