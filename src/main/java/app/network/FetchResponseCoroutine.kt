/*
 * Resolves one network image load for a request. It first asks EntryViewHolder.fetch for a raw
 * input, sharing state through the two refs. On a hit, it converts that input and builds the image
 * from it. On a miss, it reads this response's body as a buffered stream.
 */
package app.network

import app.image.ImageSource
import app.permission.PermissionUtils
import kotlin.jvm.internal.Ref

internal suspend fun ResultData.fetchResponse(
  inputRef: Ref.ObjectRef<Any>,
  resolver: EntryViewHolder,
  outputRef: Ref.ObjectRef<Any>,
  options: RequestArgs,
): LoadResult? {
  val key = resolver.key
  inputRef.`element` = EntryViewHolder.fetch(
    resolver,
    inputRef.`element` as RawInput?,
    outputRef.`element` as ResultData?,
    this
  )
  return if (inputRef.`element` != null) {
    outputRef.`element` = resolver.convert(inputRef.`element` as RawInput)
    val image = resolver.resolveImage(inputRef.`element` as RawInput)
    LoadResult(
      image = image,
      key = EntryViewHolder.buildKey(
        key,
        (outputRef.`element` as ResultData?)?.params?.asString()
      ),
      source = ImageSource.NETWORK
    )
  } else {
    // A response with no body throws IllegalStateException instead of returning null.
    val body = this.body ?: throw IllegalStateException("body == null")
    val result =
      PermissionUtils.awaitPermissions(body) as DataBuffer
    // An empty buffer (size 0) yields null, so callers must handle a load that produced nothing.
    if (result.size > 0L) {
      val source =
        ResultStream(stream = result, close = resolver.openSource(), null)
      LoadResult(
        image = source,
        key = EntryViewHolder.buildKey(key, this.params.asString()),
        source = ImageSource.NETWORK
      )
    } else {
      null
    }
  }
}
