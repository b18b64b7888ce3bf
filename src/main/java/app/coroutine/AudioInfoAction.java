/*
 * Wraps a string in a one-argument callback whose kind picks the action. Kind 0 takes an int
 * colour, stores it as a hex string on the cached audio info with that id and saves the info back.
 * Kind 1 copies the string to the clipboard as plain text and shows a toast. Any other kind hands
 * the string to the deep-link router. Each branch returns Unit.
 */
package app.coroutine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.View;

import app.base.AppContext;
import com.norrenex.app.home.data.AudioInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.DeepLinkRouter;
import app.ui.ToastUtils;
import kotlin.Unit;

public final class AudioInfoAction implements Function1 {
    public final int kind;
    public final String text;

    public AudioInfoAction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;
                String str = this.text;
                AudioInfo audioInfo = MediaSessionCache.getAudioInfo(str);
                if (audioInfo != null) {
                    // toHexString adds no padding and keeps the alpha byte, so 0xFF3366CC becomes
                    // "#ff3366cc"; a colour whose alpha byte is zero gives fewer than eight
                    // digits.
                    String hexString = Integer.toHexString(intValue);
                    audioInfo.setCoverImageColor("#" + hexString);
                }
                // With a null info this save does nothing. Passing false stops saveAudioInfo from
                // starting another colour fetch, which would call back here again.
                MediaSessionCache.saveAudioInfo(str, audioInfo, false);
                Log.d(MediaSessionCache.TAG, "提取到的主色值: " + (audioInfo != null ? audioInfo.getCoverImageColor() : null));
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Object systemService = AppContext.getAppContext().getSystemService(ClipboardManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", this.text));
                ToastUtils.showResourceToast(2131951744, -1);
                break;
            default:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                DeepLinkRouter.navigate(this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
