/*
 * Phone login body; the code defaults to null, bind to false, and the area code to "+86".
 */
package com.norrenex.app.model.user

import androidx.annotation.Keep

@Keep
data class PhoneLoginBody(
    val phone: String,
    val verificationCode: String? = null,
    val bind: Boolean = false,
    val areaCode: String = "+86"
)
