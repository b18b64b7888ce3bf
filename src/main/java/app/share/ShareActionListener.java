/*
 * Single-argument callback whose behaviour is fixed by the mode given at construction, and the
 * invoke argument itself is ignored. Mode 0 finishes the fragment's activity and mode 1 saves the
 * current page's bitmap to the gallery and shows a toast. Mode 2 runs a WidgetActionTask with that
 * bitmap in the background, mode 3 sends it to the WeChat timeline, and any other mode sends it to
 * a WeChat chat. Every image mode reads the bitmap of the ShareBean at the pager's current item
 * and does nothing when that bitmap is null.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.viewpager2.widget.ViewPager2;

import app.base.AppContext;
import app.binding.ContainerBinding;
import app.callbacks.AppUtils;
import content.ContentUtils;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.R;
import com.norrenex.app.model.share.ShareBean;
import com.norrenex.app.ui.share.ShareFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ShareActionListener implements Function1 {
    /**
     * Selects the branch in invoke, and values other than 0 to 3 fall through to the default
     * chat-sharing branch.
     */
    public final int mode;
    public final ShareFragment fragment;

    public ShareActionListener(ShareFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        ShareFragment shareFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Activity activity = shareFragment.getActivity();
                // getActivity returns null when the fragment is not attached, in which case
                // finishing is skipped.
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                ContainerBinding binding = shareFragment.getBinding();
                // The pager's current item index is used directly as an index into shareBeans, so
                // the list must stay aligned with the pager's pages.
                Bitmap bitmap = ((ShareBean) shareFragment.shareBeans.get(((ViewPager2) binding.viewPager).getCurrentItem())).getBitmap();
                if (bitmap != null) {
                    ContentUtils.saveBitmapToGallery(shareFragment.requireContext(), bitmap, "青叶分享图片");
                    ToastUtils.showResourceToast(R.string.download_saved_to_gallery, -1);
                }
                return unit;
            case 2:
                ContainerBinding binding2 = shareFragment.getBinding();
                Bitmap bitmap2 = ((ShareBean) shareFragment.shareBeans.get(((ViewPager2) binding2.viewPager).getCurrentItem())).getBitmap();
                if (bitmap2 != null) {
                    ResponseUtils.runInBackground(new WidgetActionTask(shareFragment, 15, bitmap2));
                }
                return unit;
            case 3:
                ContainerBinding binding3 = shareFragment.getBinding();
                Bitmap bitmap3 = ((ShareBean) shareFragment.shareBeans.get(((ViewPager2) binding3.viewPager).getCurrentItem())).getBitmap();
                if (bitmap3 != null) {
                    WXImageObject wXImageObject = new WXImageObject(bitmap3);
                    WXMediaMessage wXMediaMessage = new WXMediaMessage(wXImageObject);
                    wXMediaMessage.title = "青叶分享图片";
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is built from the "SHARE-" prefix and the current
                    // millisecond time, so requests made in the same millisecond share an id.
                    req.transaction = AppUtils.appendLong(System.currentTimeMillis(), "SHARE-");
                    req.message = wXMediaMessage;
                    // Scene 1 is the WeChat SDK value for the moments timeline, versus 0 for a
                    // chat in the default branch.
                    req.scene = 1;
                    IWXAPI iWXAPI = ((NorrenexApplication) AppContext.getAppContext()).wxApi;
                    // wxApi is read from the application object and may be null, in which case
                    // nothing is sent and no message is shown.
                    if (iWXAPI != null) {
                        iWXAPI.sendReq(req);
                    }
                }
                return unit;
            default:
                ContainerBinding binding4 = shareFragment.getBinding();
                Bitmap bitmap4 = ((ShareBean) shareFragment.shareBeans.get(((ViewPager2) binding4.viewPager).getCurrentItem())).getBitmap();
                if (bitmap4 != null) {
                    WXImageObject wXImageObject2 = new WXImageObject(bitmap4);
                    WXMediaMessage wXMediaMessage2 = new WXMediaMessage(wXImageObject2);
                    wXMediaMessage2.title = "青叶分享图片";
                    SendMessageToWX.Req req2 = new SendMessageToWX.Req();
                    req2.transaction = AppUtils.appendLong(System.currentTimeMillis(), "SHARE-");
                    req2.message = wXMediaMessage2;
                    // Scene 0 targets a WeChat chat, and otherwise this branch matches mode 3 step
                    // for step.
                    req2.scene = 0;
                    IWXAPI iWXAPI2 = ((NorrenexApplication) AppContext.getAppContext()).wxApi;
                    if (iWXAPI2 != null) {
                        iWXAPI2.sendReq(req2);
                    }
                }
                return unit;
        }
    }
}
