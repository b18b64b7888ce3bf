/*
 * Runs a Coil image load as a suspend function, and kind chooses the path. Kind 0 loads the image,
 * turns a successful result into a bitmap and hands it to HomeActivity on the UI thread. Kinds 1
 * and 2 call load with an extra 0 or 1 argument, and every other kind calls plain load and returns
 * its result.
 */
package app.home.image

import app.callbacks2.UiAction
import coil3.request.ImageRequest
import coil3.request.SuccessResult as LoadSuccess
import coil3.ImageLoader as ImageRepository
import app.imageload.toBitmap
import app.callbacks2.TaskRunner
import app.imageload.load
import app.util.ResponseUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.norrenex.app.HomeActivity

 class ImageLoadContinuation(
    val imageRepo: ImageRepository, val request: ImageRequest,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher calls; completion is the unused continuation slot and may be null. */
    constructor(imageRepo: ImageRepository, request: ImageRequest, completion: Continuation<*>?, kind: Int) : this(imageRepo, request, kind)

    /**
     * When called as a scope lambda, the result of invoke() is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke(): Any? = when (kind) {
        0 -> runKind0()
        1 -> runKind1()
        2 -> runKind2()
        else -> runKind3()
    }

    suspend fun runKind0() {
            // The call ends quietly with nothing posted if the result is not a success, the image
            // is missing, the bitmap conversion fails or HomeActivity.instance is null.
            when (val result = imageRepo.load(request)) {
                is LoadSuccess -> {
                    val drawable = result.image ?: return
                    val scaledBitmap = toBitmap(drawable) ?: return
                    val activity = HomeActivity.instance ?: return
                    ResponseUtils.runOnUiThreadSafe(activity, UiAction(15, scaledBitmap))
                }
                else -> {}
            }
    }

    suspend fun runKind1() = imageRepo.load(request, 0)
    suspend fun runKind2() = imageRepo.load(request, 1)
    suspend fun runKind3() = imageRepo.load(request)



}
