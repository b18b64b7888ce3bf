package app.widget;

import android.app.Service;

/**
 * Declares nothing of its own; subclasses get Service's behaviour unchanged.
 */
public abstract class WidgetProviderBase extends Service {
}
