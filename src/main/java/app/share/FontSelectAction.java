/*
 * Two-argument Kotlin callback that takes a font and a text and wraps them in a FontApplyAction
 * together with the captured view, bean and timestamp. It hands that action to
 * ResponseUtils.postToView rather than rendering directly.
 */
package app.share;

import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.share.ShareBean;

import kotlin.jvm.functions.Function2;

import app.util.ResponseUtils;

import kotlin.Unit;

public final class FontSelectAction implements Function2 {
    public final ShareBean bean;
    public final ShareCardView owner;
    public final long timestamp;

    public FontSelectAction(ShareCardView shareCardView, ShareBean shareBean, long timestamp) {
        this.owner = shareCardView;
        this.bean = shareBean;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // The casts throw ClassCastException if the caller passes anything but an NlFont first and
        // a String second, while a null passes both casts.
        NlFont font = (NlFont) arg1;
        String text = (String) arg2;
        ShareCardView shareCardView = this.owner;
        ShareBean shareBean = this.bean;
        long timestamp = this.timestamp;
        ResponseUtils.postToView(shareCardView, new FontApplyAction(shareCardView, font, text, shareBean, timestamp));
        return Unit.INSTANCE;
    }
}
