package app.coroutine

import android.support.v4.media.session.MediaSessionCompat.QueueItem
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtworkLoadContinuation(
    private val source: ImageLoader,
    private val artworkFetcher: ImageRequest,
    private val uiState: MediaSessionStateHelper,
    private val queueItem: QueueItem
) {

    /** Loads the artwork on the main dispatcher without waiting for it. */
    fun start() {
        CoroutineScope(Dispatchers.Main).launch { invoke() }
    }

    suspend operator fun invoke() {
        val res = source.execute(artworkFetcher)

        // Any non-success result gives a null bitmap, which clears the art.
        val artBitmap = (res as? SuccessResult)?.image?.toBitmap()

        // Only apply the artwork if the item did not change while loading
        val helper = uiState
        val currentItem = helper.currentItem
        // Identity, not mediaId: a new QueueItem with the same id still counts as changed.
        if (currentItem === queueItem) {
            helper.albumArt = artBitmap
            helper.updateMetadata()
        }
    }
}
