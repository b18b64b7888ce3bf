package app.collection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderBinding

/*
 * A child row of the collections list (view_container_normal2) under the names that
 * CollectionListAdapter reads; ContainerViewHolder2 binds the row through HeaderBinding.
 */
internal val HeaderBinding.card: ConstraintLayout get() = constraintRoot
internal val HeaderBinding.cover: ImageView get() = imageView
internal val HeaderBinding.handle: View get() = imageTwo
internal val HeaderBinding.pinIcon: View get() = imageThree
internal val HeaderBinding.title: TextView get() = titleText
internal val HeaderBinding.description: TextView get() = subtitleText
internal val HeaderBinding.count: TextView get() = footerView as TextView

/** The group a top-level collection belongs to (pinned or not), as the list reads it. */
internal val com.norrenex.app.model.container.list.ListContainerVOV2.groupType: app.tag.serializer.GroupType
    get() = getGroupType()

/** The picture of the list's empty state, as the collections list sets it. */
internal var app.model.RecordInfo.imageResId: Int
    get() = position
    set(value) {
        position = value
    }
