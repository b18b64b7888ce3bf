package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class IdListReqBody(val noteIdList: List<String>) {
    /**
     * Single-id constructor; the array handed to arrayListOf holds only id.
     */
    constructor(id: String) : this(arrayListOf(*arrayOf(id)))
}
