package picker;

/**
 * The name under which the notification settings' hour and minute items (TwoDigitText) are picker
 * items; the same thing as ContentPresenter, so a list of them serves a PickerItemAdapter.
 */
public interface PickerItem extends ContentPresenter {
}
