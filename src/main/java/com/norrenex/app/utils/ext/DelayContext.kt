package com.norrenex.app.utils.ext

import android.content.Context

/** The short haptic tick that the annotation list gives as feedback, for [millis] ms. */
fun delayContext(context: Context, millis: Long) = context.vibrate(millis)

/** The same haptic tick, as the annotation screens call it on a context. */
fun Context.delayMillis(millis: Long) = vibrate(millis)
