/*
 * Parcelable wrapper around a single required sessionId string, kept intact through code
 * shrinking.
 */
package com.norrenex.app.model.integration

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ObsidianLoginParamBean(
    val sessionId: String
): Parcelable
