package com.norrenex.app.model.note

import androidx.annotation.Keep
import com.norrenex.app.model.container.list.ContainerType

/**
 * Read-only contract; implementers such as ContainerInfoVO may add setters that this interface
 * does not expose.
 */
@Keep
interface IContainerBase {
    val coverImg: String

    val createTime: Long

    val description: String?

    val id: String

    val mainColor: String

    val title: String

    val type: ContainerType

    val updateTime: Long

    val contentCount: Int
}
