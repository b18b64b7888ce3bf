/*
 * Runs an OkHttp call as a suspending function. The request built from RequestArgs is enqueued,
 * and the coroutine waits for ContinuationCallback to resume it. The response is then wrapped,
 * passed to block, and closed once block returns or throws.
 */
package app.network2

import app.network.NetworkResponse
import app.network.RequestArgs
import app.note.edit.SpanHtmlConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Response

@JvmInline
internal value class CallFactoryNetworkClient(
    val callFactory: OkHttpClient,
) {

    suspend fun <T> execute(
        args: RequestArgs,
        block: suspend (NetworkResponse) -> T,
    ): T {
        val call = callFactory.newCall(
            SpanHtmlConverter.buildRequest(args)
        )
        // Enqueue the call and suspend until the callback delivers the response
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = ContinuationCallback(call, continuation)
            call.enqueue(callback)
            // One callback object serves both as the call's callback and as the cancellation
            // handler.
            continuation.invokeOnCancellation(callback)
        }
        // block must finish reading the body before it returns, since use closes the response
        // afterwards.
        return response.use {
            block(SpanHtmlConverter.wrapRequest(it))
        }
    }

}
