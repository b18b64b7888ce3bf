/*
 * Deferred call that stores a share card view, font, text, bean and timestamp, and on invoke
 * passes them unchanged to that view's renderShareCard, returning Kotlin's Unit.
 */
package app.share;

import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.share.ShareBean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FontApplyAction implements Function0 {
    public final ShareBean bean;
    public final NlFont font;
    public final ShareCardView owner;
    public final String text;
    public final long timestamp;

    public FontApplyAction(ShareCardView shareCardView, NlFont nlFont, String text, ShareBean shareBean, long timestamp) {
        this.owner = shareCardView;
        this.font = nlFont;
        this.text = text;
        this.bean = shareBean;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Arguments keep the order renderShareCard expects: font, text, bean, then timestamp.
        this.owner.renderShareCard(this.font, this.text, this.bean, this.timestamp);
        return Unit.INSTANCE;
    }
}
