package app.imageload

import android.graphics.Bitmap
import coil3.Image
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.toBitmap as coilToBitmap

/** Runs the request on this loader and returns its result; pass is the caller's attempt number and changes nothing. */
suspend fun ImageLoader.load(request: ImageRequest, pass: Int = 0): ImageResult = execute(request)

/** The loaded image as a bitmap at its own size. */
fun toBitmap(image: Image): Bitmap? = image.coilToBitmap()
