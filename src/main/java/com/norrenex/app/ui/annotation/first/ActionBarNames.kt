package com.norrenex.app.ui.annotation.first

import app.binding.ActionBarBinding

// The action bar's views under the names that the annotation list reads.
internal val ActionBarBinding.btnStart get() = iconThird
internal val ActionBarBinding.btnEnd get() = iconFourth
internal val ActionBarBinding.actionLeft get() = leftRow
internal val ActionBarBinding.actionRight get() = rightRow
