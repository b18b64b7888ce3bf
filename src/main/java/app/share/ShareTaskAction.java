/*
 * Deferred task whose mode is chosen by the constructor used. The bean constructor sets mode 0,
 * which renders the card with the default font and no text. The string constructor sets mode 1,
 * which shows that string as a warning and hides the page image.
 */
package app.share;


import android.view.View;
import app.parcel.NlFonts;
import app.ui.ToastUtils;

import com.norrenex.app.model.share.ShareBean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShareTaskAction implements Function0 {
    public final int mode;
    public final long timestamp;
    public final ShareCardView owner;
    public final Object payload;

    public ShareTaskAction(ShareCardView shareCardView, ShareBean shareBean, long timestamp) {
        this.mode = 0;
        this.owner = shareCardView;
        this.payload = shareBean;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        ShareCardView shareCardView = this.owner;
        switch (this.mode) {
            case 0:
                shareCardView.renderShareCard(NlFonts.defaultFont, null, (ShareBean) obj, this.timestamp);
                return unit;
            default:
                String text = (String) obj;
                long timestamp = this.timestamp;
                // A result is shown only if its timestamp still equals the view's latestRequestId,
                // so an older request's warning is dropped and the image is left as it is.
                if (timestamp == shareCardView.latestRequestId) {
                    shareCardView.binding.pageImage.setVisibility(View.GONE);
                    ToastUtils.showWarningToast(text);
                }
                return unit;
        }
    }

    public ShareTaskAction(long timestamp, ShareCardView shareCardView, String message) {
        this.mode = 1;
        this.timestamp = timestamp;
        this.owner = shareCardView;
        this.payload = message;
    }
}
