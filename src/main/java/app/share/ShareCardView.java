/*
 * Holds one share-card row and starts filling its image: with a null or blank URL it runs a
 * ShareRenderTask through ResponseUtils.runInBackground, otherwise it posts a ShareTaskAction
 * carrying the URL to this holder.
 */
package app.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.share.ShareBean;

import app.binding.ImageTextRowBinding;

import kotlin.text.StringsKt;

import app.util.ResponseUtils;

public final class ShareCardView extends ViewHolder {
    public ImageTextRowBinding binding;
    public long latestRequestId;

    public ShareCardView(View view) {
        super(view);
    }

    public final void renderShareCard(NlFont nlFont, String imageUrl, ShareBean shareBean, long requestId) {
        // A request whose id no longer equals latestRequestId is stale and does nothing.
        if (requestId != this.latestRequestId) {
            return;
        }
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            ResponseUtils.runInBackground(new ShareRenderTask(shareBean, nlFont, this, requestId));
        } else {
            ResponseUtils.postToView(this, new ShareTaskAction(requestId, this, imageUrl));
        }
    }
}
