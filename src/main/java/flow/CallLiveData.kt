package flow

import androidx.lifecycle.LiveData
import app.net.Result
import app.network.MathUtils
import com.norrenex.app.base.network.BaseResponse
import retrofit2.Call

/**
 * Sends the server call in the background; the LiveData then gets a Success with the answer's
 * data, or a Failure with the server's or the network's message.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<BaseResponse<T>>.toLiveData(): LiveData<Result<T>> =
    MathUtils.toLiveData(this) as LiveData<Result<T>>
