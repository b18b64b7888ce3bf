/*
 * Parcelable list row that reports its ContainerItemType; id and selection have overridable
 * defaults.
 */
package com.norrenex.app.ui.common.content;

import android.os.Parcelable;

public interface ContentItem extends Parcelable {
  ContainerItemType getContainerItemType();

  default String getId() {
    return "";
  }

  default boolean isSelected() {
    return false;
  }
}
