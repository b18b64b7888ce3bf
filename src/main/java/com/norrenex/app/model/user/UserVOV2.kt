/*
 * User profile held by the login state; id, days and the two follow flags are always present,
 * while avatar, email, name, phone, third-party links and medal number may be null.
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class UserVOV2(
    val avatar: String?,
    val days: Int,
    val email: String?,
    val id: String,
    val isContact: Boolean,
    val isFollow: Boolean,
    val name: String?,
    val phone: String?,
    val thirdParty: ThirdPartyVO?,
    val spiritualShareholderMedalNo: Int?
)
