package com.norrenex.app.ui.widget;

import app.widget.WidgetProvider;

/** The provider of the random-note widget: each update re-renders it. */
public final class NlWidget22RandomProvider extends WidgetProvider {
    @Override
    public final WidgetType getWidgetType() {
        return WidgetType.Widget22Random;
    }
}
