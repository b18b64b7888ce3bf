package app.image

import android.widget.ImageView

/** Loads the image at url into this view with corners of the given radius in dp; see [ImageLoader.load]. */
fun ImageView.load(url: String?, radius: Number) = ImageLoader.load(this, url, radius)
