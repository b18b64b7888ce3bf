package com.norrenex.app.model.answer

import androidx.annotation.Keep

/**
 * Reading figures of a workspace link: how many people read it and the minutes it takes.
 */
@Keep
data class Extra(
    val userCount: Int,
    val estimatedReadingTime: Int,
)
