package com.norrenex.app.ui.widget;

import app.widget.WidgetProvider;

/** The provider of the wide widget: each update re-renders it. */
public final class NlWidget42Provider extends WidgetProvider {
    @Override
    public final WidgetType getWidgetType() {
        return WidgetType.Widget42;
    }
}
