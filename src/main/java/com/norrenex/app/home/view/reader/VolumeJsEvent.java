/*
 * Holds one key code string; @Keep stops code shrinking from removing or renaming the class.
 */
package com.norrenex.app.home.view.reader;

import androidx.annotation.Keep;

@Keep
public final class VolumeJsEvent {
    private final String keyCode;

    public VolumeJsEvent(String keyCode) {
        this.keyCode = keyCode;
    }

    public final String getKeyCode() {
        return this.keyCode;
    }
}
