package notehandler

import com.norrenex.app.model.tag.CardTagVOV2

/** Posted when a note's tags were changed, so the lists that show the note show its new tags. */
class TagListUpdate(val id: String?, val tags: List<CardTagVOV2>?)
