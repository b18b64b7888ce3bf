@file:JvmName("EdittextExtKt")

package ext

import android.content.Context
import androidx.lifecycle.LiveData
import app.network.MathUtils
import retrofit2.Call

/** [value] kept within [min]..[max]. */
fun clamp(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)

/** Closes the keyboard of the screen that [context] belongs to. */
fun hideKeyboard(context: Context) = MathUtils.hideSoftInput(context)

/** Closes the keyboard of the screen that [context] belongs to. */
fun hideSoftInput(context: Context) = MathUtils.hideSoftInput(context)

/** Sends the server call [call] (a Retrofit Call) and hands its result on as LiveData. */
fun toLiveData(call: Any?): LiveData<*> = MathUtils.toLiveData(call as Call<*>)
