/*
 * Parcelable collection record that can be put in a Bundle; @Keep stops the shrinker from removing
 * or renaming it, and only coverImg may be null.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CollectionBean(
    val id: String,
    val title: String,
    val contentCount: Int,
    val coverImg: String?,
    val description: String,
    val mainColor: String,
) : Parcelable
