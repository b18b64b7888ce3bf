/*
 * Request body that applies one favorite flag to every id in noteIdList.
 */
package com.norrenex.app.home.data

import androidx.annotation.Keep

@Keep
data class FavoriteToggleReqBody(val noteIdList: List<String>, val favorite: Boolean)
