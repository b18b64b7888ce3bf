package com.norrenex.app.home.data

import androidx.annotation.Keep
import og.i_2

@Keep
data class IdListReqBody(val noteIdList: List<String>) {
    /**
     * Single-id constructor; the array handed to i_2.V holds only id.
     */
    constructor(id: String) : this(i_2.V(arrayOf(id)))
}
