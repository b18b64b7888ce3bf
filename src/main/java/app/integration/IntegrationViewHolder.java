/*
 * Binds one integration card in a RecyclerView list and wires its three tappable views to
 * ItemClickHandler with kinds 0, 1 and 2, each carrying this holder. The constructor looks up
 * every required child view and builds a FontDownloadBinding from them; it throws if any view is
 * missing. bindItem then fills the card from an IntegrationItemBean and stores it in bean, which
 * IntegrationAction reads for the platform. IntegrationAction also reads the public api and
 * binding fields directly. rotationAnimator is the only view state carried across rebinds, and
 * bindItem clears it on every call before deciding whether to start a new spin.
 */
package app.integration;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.api.IntegrationService;
import app.binding.FontDownloadBinding;
import app.image.ImageLoader;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.util.UiHelpers;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.R;
import com.norrenex.app.model.integration.IntegrationItemBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView [BaseViewHolder] 实现，负责展示单个笔记接入卡片（Notion/Obsidian等）
 *
 * 提供点击转跳、接入/解绑状态展示、刷新同步按钮等逻辑
 */
public final class IntegrationViewHolder extends ViewHolder implements BottomItemBinder {
    public final FontDownloadBinding binding;
    public final IntegrationService api;
    public final Function1 onRetrySuccess;
    public final Function1 onUnbindSuccess;
    public final FragmentManager fragmentManager;
    /**
     * Holds a running spin animation only while the bound item has status 2. It is null otherwise.
     */
    public ObjectAnimator rotationAnimator;
    /**
     * Null until the first bindItem call and replaced on every bind. IntegrationAction therefore
     * sees whichever item the card currently shows.
     */
    public IntegrationItemBean bean;

    public IntegrationViewHolder(View view, FragmentManager fragmentManager, IntegrationService api, RefreshCallback onUnbindSuccess, RefreshCallback onRetrySuccess) {
        super(view);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(onUnbindSuccess, "onUnbindSuccess");
        Intrinsics.checkNotNullParameter(onRetrySuccess, "onRetrySuccess");
        this.fragmentManager = fragmentManager;
        this.api = api;
        this.onUnbindSuccess = onUnbindSuccess;
        this.onRetrySuccess = onRetrySuccess;
        // viewId is advanced before each lookup. When the chain stops at a missing view, the
        // exception below names exactly that id. For example, a layout without ivLoading ends with
        // viewId holding R.id.ivLoading.
        int viewId = R.id.clContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, R.id.clContainer);
        if (constraintLayout != null) {
            viewId = R.id.glCenter;
            // glCenter must be present for construction to succeed, although only its presence is
            // checked.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, R.id.glCenter);
            if (constraintLayout2 != null) {
                viewId = R.id.ivCheck;
                ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.ivCheck);
                if (imageView != null) {
                    viewId = R.id.ivError;
                    ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.ivError);
                    if (imageView2 != null) {
                        viewId = R.id.ivLoading;
                        ImageView imageView3 = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.ivLoading);
                        if (imageView3 != null) {
                            viewId = R.id.tvApiKey;
                            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.tvApiKey);
                            if (textView != null) {
                                viewId = R.id.tvEmail;
                                TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.tvEmail);
                                if (textView2 != null) {
                                    viewId = R.id.tvEmailTip;
                                    TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.tvEmailTip);
                                    if (textView3 != null) {
                                        // The root view must be a FrameLayout, or this cast throws
                                        // ClassCastException.
                                        this.binding = new FontDownloadBinding((FrameLayout) view, constraintLayout, imageView, imageView2, imageView3, textView, textView2, textView3);
                                        // Listeners are attached only after the binding exists,
                                        // each through UiHelpers' throttled listener. ivError gets
                                        // kind 0, clContainer gets kind 1 and tvApiKey gets kind
                                        // 2.
                                        UiHelpers.setThrottledClickListener(imageView2, new ItemClickHandler(this, 0));
                                        UiHelpers.setThrottledClickListener(constraintLayout, new ItemClickHandler(this, 1));
                                        UiHelpers.setThrottledClickListener(textView, new ItemClickHandler(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // resource name for the message.
        String camelCase = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(camelCase);
    }

    @Override
    public final void bindItem(BottomItem item) {
        // Expects an IntegrationItemBean, and any other BottomItem makes the cast below throw
        // ClassCastException.
        Intrinsics.checkNotNullParameter(item, "item");
        IntegrationItemBean itemBean = (IntegrationItemBean) item;
        this.bean = itemBean;
        FontDownloadBinding fontDownloadBinding = this.binding;
        ImageView imageView = (ImageView) fontDownloadBinding.secondItem;
        ImageView imageView2 = (ImageView) fontDownloadBinding.thirdItem;
        View view = fontDownloadBinding.titleText;
        ImageLoader.loadImage(imageView, itemBean.getIcon(), 6);
        ((TextView) fontDownloadBinding.mainView).setText(this.bean.getTitle());
        ((TextView) fontDownloadBinding.firstItem).setText(this.bean.getDesc());
        // Only an explicit Boolean.TRUE shows titleText. Both false and null hide it.
        if (Intrinsics.areEqual(this.bean.getRetry(), Boolean.TRUE)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        Integer status = this.bean.getStatus();
        // Status 1 picks ic_check and 2 picks loading. Anything else, including null, falls back
        // to ic_warning.
        imageView2.setImageResource((status != null && status.intValue() == 1) ? R.drawable.ic_check : (status != null && status.intValue() == 2) ? R.drawable.loading : R.drawable.ic_warning);
        // For every status other than 2, any spin left from an earlier bind is stopped and the
        // icon's rotation is set back to 0. Cancelling an ObjectAnimator leaves the view at
        // whatever angle it had reached, so the reset is needed.
        if (status == null || status.intValue() != 2) {
            ObjectAnimator objectAnimator = this.rotationAnimator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            ObjectAnimator objectAnimator2 = this.rotationAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.end();
            }
            this.rotationAnimator = null;
            ((ImageView) fontDownloadBinding.thirdItem).setRotation(0.0f);
            return;
        }
        // Status 2 first tears down any existing animator the same way. This means a rebind never
        // leaves two animators rotating the same view.
        ObjectAnimator objectAnimator3 = this.rotationAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.cancel();
        }
        ObjectAnimator objectAnimator4 = this.rotationAnimator;
        if (objectAnimator4 != null) {
            objectAnimator4.end();
        }
        this.rotationAnimator = null;
        ((ImageView) fontDownloadBinding.thirdItem).setRotation(0.0f);
        // Spins the status icon from 0 to 360 degrees once per second. A repeat count of -1
        // repeats without end, and a null interpolator gives linear timing. Repeat mode 1 restarts
        // each cycle from 0, so the icon turns at a steady rate.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView2, "rotation", 0.0f, 360.0f);
        ofFloat.setDuration(1000L);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(null);
        ofFloat.setRepeatMode(1);
        ofFloat.start();
        // Kept so the next bindItem call can stop it.
        this.rotationAnimator = ofFloat;
    }
}
