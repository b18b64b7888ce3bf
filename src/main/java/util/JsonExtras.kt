package util

import android.content.Intent
import app.util.ActivityUtils

// JSON intent extras, over ActivityUtils' parser, in the forms that the edit screens call.

/** The extra under [key] parsed as [clazz]; null when it is missing or empty. */
@Suppress("UNCHECKED_CAST")
fun <T> getJsonExtra(intent: Intent, key: String, clazz: Class<T>): T? =
    ActivityUtils.getJsonExtra(intent, key, clazz) as T?

/** Stores [value] as JSON under [key]; a null value leaves the extra unset. */
fun Intent.putJsonExtra(key: String, value: Any?) = ActivityUtils.putJsonExtra(this, key, value)
