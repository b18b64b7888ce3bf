/*
 * Empty marker interface; a class implements it only so that it can be recognised by type.
 */
package com.norrenex.app.model.space;

import androidx.annotation.Keep;

@Keep
public interface ShouldSaveState {
}
