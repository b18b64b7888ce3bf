/*
 * Picker entry that shows an int zero-padded to two digits: 7 gives "07", 12 stays "12", and 123
 * keeps all three digits.
 */
package app.settings.notify;

import java.util.Arrays;

import picker.PickerItem;

public final class TwoDigitText implements PickerItem {
    public final int value;

    public TwoDigitText(final int value) {
        super();
        this.value = value;
    }

    @Override
    public String getText() {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{this.value}, 1));

        return format;
    }
}
