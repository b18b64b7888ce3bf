package account

import app.api.ReviewApi
import app.net.ApiHolder
import review.ReviewLiveHolder

/**
 * Asks the server for one note to review and hands it to the review card (ReviewLiveHolder), so
 * the home screen opens with a card to review. Runs off the main thread; a failed request or an
 * empty list leaves the card as it was.
 */
fun checkReviewRequest() {
    val response = runCatching {
        ApiHolder.api.create(ReviewApi::class.java).getReview(null, 1, null).execute()
    }.getOrNull() ?: return
    val body = response.body() ?: return
    if (!body.success) return
    val card = body.data?.list?.firstOrNull() ?: return
    ReviewLiveHolder.liveData.postValue(card)
}
