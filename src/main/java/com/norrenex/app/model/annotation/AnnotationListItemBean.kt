package com.norrenex.app.model.annotation

import androidx.annotation.Keep
import app.ui.core.BottomItem
import app.ui.core.DataItemType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One note in the annotation list: the note that holds the annotations, how many it holds, when
 * the last one was written and the first annotations' text.
 */
@Keep
@Parcelize
data class AnnotationListItemBean(
    val id: String,
    val title: String,
    val count: Int,
    val updateTime: Long,
    val children: List<String> = emptyList(),
) : BottomItem {
    /** Whether the row is ticked in selection mode; not sent by the server. */
    @IgnoredOnParcel
    var isSelected: Boolean = false

    override fun getDataItemType(): DataItemType = DataItemType.Annotation
}
