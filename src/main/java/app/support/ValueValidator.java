package app.support;

/**
 * Checks the int values that ListUtils passes on: a negative value is refused.
 */
public final class ValueValidator {
    private ValueValidator() {
    }

    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value: " + value);
        }
    }
}
