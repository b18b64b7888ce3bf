/*
 * Holds a list of note ids and a list of tag ids as one data object that is kept under code
 * shrinking.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class UpdateTagReqBody(
    val noteIdList: List<String>,
    val tagIdList: List<String>
)
