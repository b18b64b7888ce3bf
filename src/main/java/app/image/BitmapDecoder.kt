/*
 * Decodes an image into a DecodeOutput while holding one permit of the shared semaphore, so the
 * permit count limits how many decodes run at once. The constructor used sets kind, which picks
 * the path. Kind 0 (ImageSource) runs a TaskBlock interruptibly. Kind 1 (ImageDecoder.Source)
 * calls ImageDecoder.decodeBitmap directly and closes the supplied AutoCloseable afterwards.
 */
package app.image

import android.graphics.ImageDecoder
import app.dispatch.CoroutineScopeHolder
import app.fetch.image.BitmapWrapper
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import tasks.TaskBlock

class BitmapDecoder
private constructor(
  val kind: Int,
  val scope: CoroutineScopeHolder,
  val body: Semaphore,
  val source: Any,
  val closeable: Any
) : ContentFragment {

  constructor(
    source: ImageSource,
    scope: CoroutineScopeHolder,
    body: Semaphore,
    result: DecodeResultHolder
  ) : this(0, scope, body, source, result)

  constructor(
    source: ImageDecoder.Source,
    result: AutoCloseable,
    scope: CoroutineScopeHolder,
    body: Semaphore
  ) : this(1, scope, body, source, result)

  override suspend fun decode(): DecodeOutput {
    if (kind == 0) {
      // Decoding runs as an interruptible block while a permit is held.
      return body.withPermit {
        // Cancelling the coroutine interrupts the thread running the block, and withPermit
        // releases the permit however the block ends.
        runInterruptible(EmptyCoroutineContext, TaskBlock(26, this)) as DecodeOutput
      }
    }
    return body.withPermit {
      // The flag is handed to DecodeListener, and whatever it holds after decodeBitmap returns
      // becomes the second DecodeOutput value.
      val sampled = Ref.BooleanRef()
      val bitmap =
        (closeable as AutoCloseable).use {
          ImageDecoder.decodeBitmap(source as ImageDecoder.Source, DecodeListener(this, sampled))
        }
      DecodeOutput(BitmapWrapper(bitmap), sampled.element)
    }
  }
}
