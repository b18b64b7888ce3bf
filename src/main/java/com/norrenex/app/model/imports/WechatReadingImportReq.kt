/*
 * Request body holding the content string to be imported.
 */
package com.norrenex.app.model.imports

import androidx.annotation.Keep

@Keep
data class WechatReadingImportReq(
    val content: String
)
