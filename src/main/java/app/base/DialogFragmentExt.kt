package app.base

import androidx.fragment.app.DialogFragment

/** Closes a picker sheet once its choice is handled. */
fun DialogFragment.close() = dismiss()
