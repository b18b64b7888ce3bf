/*
 * Settings and callbacks a content list shares with its holders: compat and select modes, header
 * type and holder, and click, selection and menu handlers.
 */
package com.norrenex.app.ui.common.content;

import android.view.View;

import com.norrenex.app.model.tag.ListTagVO;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ContentOptions {
  boolean isCompatMode();
  void onExpandClick(TagTreeHolder holder);
  void onRetryClick(View view);
  void onTagClick(ListTagVO data);
  int getHeaderLayout();
  ViewHolder createHeaderViewHolder(View view);
  default void showContextMenu(ContentItem data) {}

  void onItemSelectChanged(ContentItem data);

  boolean isSelectMode();
}
