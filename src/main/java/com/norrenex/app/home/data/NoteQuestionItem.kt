/*
 * Parcelable question entry; both fields are nullable, and weight is null when left out.
 */
package com.norrenex.app.home.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NoteQuestionItem(val question: String?, val weight: Int? = null) : Parcelable
