package com.norrenex.app.utils

import com.norrenex.app.model.common.content.ContainerItemVO
import com.norrenex.app.model.sub.SubResultBean

/** The events that screens post on the EventBus and subscribe to. */
object NlEvents {
    /** A container was deleted; lists showing it drop it. */
    data class ContainerDelete(val containerId: String)

    /** A sub-container was created under parentId. */
    data class SubContainerCreate(val parentId: String)

    /** A note was marked or unmarked as favourite. */
    data class FavoriteStatusChanged(val noteId: String, val favorite: Boolean)

    /** A note was archived. */
    data class Archive(val noteId: String)

    /** A note was taken out of the archive. */
    data class UnArchive(val noteId: String)

    /** A subscription code was used; bean names the space that was subscribed. */
    data class AnswerSubscribe(val bean: SubResultBean)

    /** A card's reading progress changed. */
    data class CardInfoChange(val card: ContainerItemVO)

    /** The account's user info was refreshed. */
    class AccountUserInfoUpdated

    /** The home navigation popped a screen. */
    class NavPop

    /** Home switched back to the reading space and reloads it. */
    class HomeReloadEvent
}
