/*
 * Response holding a total count and a list of ReadDocItem entries.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class ReadBoxResponse(val total: Int, val list: List<ReadDocItem>)
