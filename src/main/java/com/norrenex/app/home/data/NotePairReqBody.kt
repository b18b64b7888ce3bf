/*
 * Request body carrying a list of NoteReqItem entries, each an id and itemType.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class NotePairReqBody(
    val itemList: List<NoteReqItem>,
)
