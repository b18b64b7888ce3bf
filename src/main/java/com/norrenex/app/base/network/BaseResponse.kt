/*
 * Wraps a server reply's code, success flag, msg and data, and converts it to a Result. Both
 * converters first check the two session codes: on either, they log, clear the UserSession, open
 * login and fail with "code: msg". Otherwise the success flag decides.
 */
package com.norrenex.app.base.network

import app.account.ui.UserSession
import androidx.annotation.Keep
import app.callbacks.DimenUtils
import app.navigation.DeepLinkRouter
import app.net.Failure
import app.net.Result
import app.net.Success

@Keep
data class BaseResponse<T>(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: T?
) {
    /**
     * Reports only whether the reply succeeded and drops data. On failure it uses msg, or a fixed
     * fallback text when msg is null.
     */
    fun toBaseResult(): Result<Boolean> {
        return when (code) {
            CODE_TOKEN_OVERDUE, CODE_NOT_LOGIN -> {
                DimenUtils.logInfo(this, " BaseResponse 重登录 $code  $msg")
                UserSession.gson.let {
                    UserSession.clearSession()
                }
                DeepLinkRouter.navigateToLogin()
                Failure("$code: $msg")
            }

            else -> {
                if (!success) {
                    DimenUtils.logError(this, msg ?: "服务器返回错误")
                    Failure(msg ?: "服务器返回错误")
                } else {
                    Success(true)
                }
            }
        }
    }

    /**
     * Returns the payload itself. A successful reply with null data still fails, and a null msg
     * becomes the text "null".
     */
    fun toResult(): Result<T> {
        return when (code) {
            CODE_TOKEN_OVERDUE, CODE_NOT_LOGIN -> {
                DimenUtils.logInfo(this, " BaseResponse 重登录 $code  $msg")
                UserSession.gson.let {
                    UserSession.clearSession()
                }
                DeepLinkRouter.navigateToLogin()
                Failure("$code: $msg")
            }

            else -> {
                if (success) {
                    if (data != null) {
                        Success(data)
                    } else {
                        Failure("$msg")
                    }
                } else {
                    Failure("$msg")
                }
            }
        }
    }
    companion object {
        /**
         * These codes are checked before success, so they force login even when success is true.
         */
        const val CODE_NOT_LOGIN = 3334
        const val CODE_TOKEN_OVERDUE = 3335
    }

}
