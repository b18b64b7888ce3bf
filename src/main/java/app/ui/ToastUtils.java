/*
 * Shows toasts through one shared Toast whose custom view and top-centre position are set up when
 * the class loads. Every public method ends in showToastWithIcon, which rewrites the text and icon
 * on that same Toast and shows it, so a new call reuses the one view instead of building another.
 * The other names differ only in where the message comes from and which icon they pass, with -1
 * meaning no icon.
 */
package app.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.AppContext;
import app.callbacks.DimenUtils;
import app.image.ImageLoader;
import app.annotation.list.ListUtils;

import com.norrenex.app.R;

public final class ToastUtils {
    /**
     * Created with the application context when the class loads, so AppContext must already be
     * available when ToastUtils is first used.
     */
    public static final Toast toast = new Toast(AppContext.getAppContext());
    /** The same toast, under the name some callers use. */
    public static final Toast currentToast = toast;

    static {
        toast.setView(LayoutInflater.from(AppContext.getAppContext()).inflate(R.layout.toast_view, null));
        // Placed at the top centre, with a vertical offset of 24 dp converted to pixels and then
        // adjusted by DimenUtils.adjustOffset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DimenUtils.adjustOffset(ListUtils.dpToPx(AppContext.getAppContext(), 24)));
    }

    public static void showDefaultToast() {
        showResourceToast(R.string.error_network_issue, R.drawable.ic_error);
    }

    public static void showErrorToast(int messageResId) {
        // This icon id is also used by showWarningToast and showError(String), so all three show
        // the same icon.
        showResourceToast(messageResId, 2131231367);
    }

    public static void showIconToast(int messageResId) {
        showResourceToast(messageResId, R.drawable.ic_warning);
    }

    public static void showInfoToast(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        showToastWithIcon(-1, text);
    }

    public static void showMessageToast(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        showToastWithIcon(-1, text);
    }

    public static void showPlainToast(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        showToastWithIcon(-1, text);
    }

    public static void showResourceToast(int messageResId, int iconResId) {
        // The message is looked up in the app's resources; an unknown id throws
        // Resources.NotFoundException before anything is shown.
        String message = AppContext.getAppContext().getString(messageResId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        showToastWithIcon(iconResId, message);
    }

    public static void showToastWithIcon(int iconResId, String text) {
        ImageView iconImage2;
        ImageView iconImage3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Toast toast2 = toast;
        View toastView = toast2.getView();
        TextView textView = toastView != null ? (TextView) toastView.findViewById(R.id.toast_text) : null;
        if (textView != null) {
            textView.setText(text);
        }
        // The icon is only replaced when one is given; with -1 the previous drawable stays in
        // place and is hidden below.
        if (iconResId != -1) {
            View toastView2 = toast2.getView();
            iconImage2 = toastView2 != null ? (ImageView) toastView2.findViewById(R.id.toast_icon) : null;
            if (iconImage2 != null) {
                iconImage2.setImageDrawable(ImageLoader.getDrawable(AppContext.getAppContext(), iconResId));
            }
        }
        View toastView3 = toast2.getView();
        iconImage3 = toastView3 != null ? (ImageView) toastView3.findViewById(R.id.toast_icon) : null;
        if (iconImage3 != null) {
            // Visibility is set on every call, so an icon from an earlier toast never shows under
            // a message that has no icon.
            iconImage3.setVisibility(iconResId != -1 ? View.VISIBLE : View.GONE);
        }
        // Every toast uses the short duration.
        toast2.setDuration(Toast.LENGTH_SHORT);
        toast2.show();
    }

    public static void showWarningToast(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        showToastWithIcon(2131231367, text);
    }

    // ---- the names the screens call; each shows the toast its helper shows ----

    public static void showText(String text) {
        showToastWithIcon(-1, text);
    }

    public static void show(String text) {
        showToastWithIcon(-1, text);
    }

    public static void showToast(String text) {
        showToastWithIcon(-1, text);
    }

    public static void toastMessage(String text) {
        showToastWithIcon(-1, text);
    }

    public static void log(int iconResId, String text) {
        showToastWithIcon(iconResId, text);
    }

    /** "请选择" and what is to be chosen, as in 请选择导出的内容. */
    public static void showPleaseSelect(String what) {
        showToastWithIcon(-1, "请选择" + what);
    }

    public static void show(int messageResId, int iconResId) {
        showResourceToast(messageResId, iconResId);
    }

    public static void showToast(int messageResId, int iconResId) {
        showResourceToast(messageResId, iconResId);
    }

    public static void showRes(int messageResId) {
        // Passes -1 as the icon, so the message shows with the icon hidden.
        showResourceToast(messageResId, -1);
    }

    public static void showRes(int messageResId, int iconResId) {
        showResourceToast(messageResId, iconResId);
    }

    public static void info(int messageResId, int iconResId) {
        showResourceToast(messageResId, iconResId);
    }

    public static void showFailureToast(int messageResId) {
        showErrorToast(messageResId);
    }

    public static void showError(int messageResId) {
        showErrorToast(messageResId);
    }

    public static void showError(String text) {
        showToastWithIcon(2131231367, text);
    }

    public static void showSuccess(int messageResId) {
        // The success icon id, distinct from the one used for errors and warnings.
        showResourceToast(messageResId, 2131231368);
    }

    public static void toast(int messageResId) {
        showResourceToast(messageResId, -1);
    }

    /**
     * Icon first and text second, unlike the (message, icon) resource overloads above.
     */
    public static void show(int iconResId, String text) {
        showToastWithIcon(iconResId, text);
    }
}
