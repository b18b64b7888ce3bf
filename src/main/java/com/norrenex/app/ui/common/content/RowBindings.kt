package com.norrenex.app.ui.common.content

import android.widget.TextView
import app.binding.TitleRowBinding

/** The title line of a one-line header row, under the name that TextItemHolder reads. */
internal val TitleRowBinding.titleText: TextView get() = countImage

/*
 * The list footer's state as the list screens save and restore it: its load state and its text.
 */
internal fun dataitems.BottomBarItem.restoreLoadState(state: dataitems.BottomState) {
    loadState = state
}

internal val dataitems.BottomBarItem.extra: String? get() = title

internal fun dataitems.BottomBarItem.restoreExtra(extra: String?) {
    title = extra
}

/* The services of a content list, under the names that its actions read. */
internal val BaseContentListFragment2.homeApi get() = `getHomeApi$app_release`()

internal val BaseContentListFragment2.tagApi get() = `getTagApi$app_release`()

/* The filter header (TagGroupHolder), bound through ImageViewBinding: the root, the strip of chips, its scroller and the title. */
internal val ui.binding.ImageViewBinding.rootView: android.view.View get() = root
internal val ui.binding.ImageViewBinding.tagLayout: Any? get() = first
internal val ui.binding.ImageViewBinding.scrollView: Any? get() = second
internal val ui.binding.ImageViewBinding.titleView: android.view.View get() = third
