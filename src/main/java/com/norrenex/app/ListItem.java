package com.norrenex.app;

/**
 * How SplitLayoutX draws and hits its divider handle: DRAWABLE draws the thin handle drawable,
 * VIEW shows the handle child view. The split panel controller names it HandleMode.
 */
public enum ListItem {
    DRAWABLE,
    VIEW
}
