package com.norrenex.app.ui.subscription.list

import android.view.View
import android.widget.ImageView
import app.binding.ActionBarBinding
import app.model.RecordInfo
import dataitems.BottomBarItem
import dataitems.BottomState

/*
 * The views and rows of the subscriptions list under the names that SubListFragment uses.
 */

// The top bar: the menu and chat icons on the left, the add icon on the right.
internal val ActionBarBinding.ivMenu: ImageView get() = iconFirst
internal val ActionBarBinding.ivChat: ImageView get() = iconSecond
internal val ActionBarBinding.ivActionAdd: ImageView get() = iconThird
internal val ActionBarBinding.menuGroup: View get() = leftRow
internal val ActionBarBinding.actionGroup: View get() = rightRow

// The list footer: its load state and its text.
internal var BottomBarItem.state: BottomState
    get() = loadState
    set(value) {
        loadState = value
    }
internal val BottomBarItem.content: String? get() = title

internal fun BottomBarItem.updateState(state: BottomState) {
    loadState = state
}

internal fun BottomBarItem.updateContent(content: String?) {
    title = content
}

// The empty state: title, text, picture, the action's label and what it runs.
internal var RecordInfo.title: String?
    get() = label
    set(value) {
        label = value
    }
internal var RecordInfo.content: String?
    get() = url
    set(value) {
        url = value
    }
internal var RecordInfo.imageRes: Int
    get() = position
    set(value) {
        position = value
    }
internal var RecordInfo.lottie: String?
    get() = imagePath
    set(value) {
        imagePath = value
    }
internal var RecordInfo.callback: Any?
    get() = parent
    set(value) {
        parent = value as Function0<*>?
    }
