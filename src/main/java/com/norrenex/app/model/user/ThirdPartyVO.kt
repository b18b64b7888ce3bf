/*
 * Holds a user's linked Apple, wx and phone details; every field except onlyAppleLogin is
 * nullable, so readers must handle absent values.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class ThirdPartyVO (
    val appleEmail: String?,
    val appleFullName: String?,
    val onlyAppleLogin: Boolean,
    val wxName: String?,
    val wxUnionID: String?,
    val wxBind: Boolean?,
    val phone: String?
)
