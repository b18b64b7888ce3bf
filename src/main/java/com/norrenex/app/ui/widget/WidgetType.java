package com.norrenex.app.ui.widget;

/**
 * The home-screen widgets: the three small ones (a subscription, a random note, the recent
 * notes), the wide one and the large one. Each provider names its type, and the renderer draws
 * the widget by it.
 */
public enum WidgetType {
    Widget22Sub,
    Widget22Random,
    Widget22Recent,
    Widget42,
    Widget44
}
