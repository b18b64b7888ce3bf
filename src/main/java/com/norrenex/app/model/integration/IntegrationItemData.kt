/*
 * Parcelable holder for an optional api and email, both defaulting to null.
 */
package com.norrenex.app.model.integration

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IntegrationItemData(
    val api: String? = null,
    val email: String? = null
): Parcelable
