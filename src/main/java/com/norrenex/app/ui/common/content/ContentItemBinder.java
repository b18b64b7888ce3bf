/*
 * Lets a view holder fill its views from one ContentItem.
 */
package com.norrenex.app.ui.common.content;

public interface ContentItemBinder {
  void bind(ContentItem data);
}
