package app.widget;

import startup.StartupBase;

/**
 * Declares nothing of its own; subclasses get StartupBase's behaviour unchanged.
 */
public abstract class WidgetProviderBase extends StartupBase {
}
