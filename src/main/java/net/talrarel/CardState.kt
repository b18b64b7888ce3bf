package net.talrarel

import com.norrenex.app.home.data.edit.IdeaBean

/**
 * The cards of the note that the idea editor opened: [cards] are its cards without the images,
 * [audioCards] the same cards when the note is an audio note (one of its cards has type "audio"),
 * else empty. An audio note is edited as its text alone.
 */
class CardState(all: List<IdeaBean>) {
    @JvmField
    val cards: List<IdeaBean> = all.filter { it.type != IdeaBean.TYPE_IMAGE }

    @JvmField
    val audioCards: List<IdeaBean> = if (all.any { it.type.equals("audio", ignoreCase = true) }) cards else emptyList()
}
