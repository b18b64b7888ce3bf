/*
 * Base class for bottom-sheet dialogs whose content comes from a ViewBinding made by the subclass.
 * onCreateDialog calls createBinding and then initViews, so initViews can rely on binding; it then
 * makes the window draw edge to edge with transparent bars whose icon style follows the theme
 * background. onStart stretches the sheet to full screen height and opens it expanded, and
 * onDestroy clears binding, so subclasses must not touch it after that.
 */
package app.ui;

import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.callbacks.CallbackAdapter;
import app.network.MathUtils;
import app.startup.WindowInsetsHelper;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrenex.app.R;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * The theme handed to BottomSheetDialog when the dialog is built.
     */
    public final int themeResId;
    public VB binding;

    public BaseBindingDialogFragment() {
        // Resolves to the Object constructor, which supplies a fixed theme resource.
        this(null);
    }

    public BaseBindingDialogFragment(int themeResId) {
        this.themeResId = themeResId;
    }

    public BaseBindingDialogFragment(Object ignored) {
        this(2132017517);
    }

    public abstract VB createBinding();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding is built before the dialog so that its root can become the content view and
        // initViews can use it.
        this.binding = createBinding();
        BottomSheetDialog baseDialog = new BottomSheetDialog(requireContext(), this.themeResId);
        baseDialog.setContentView(this.binding.getRoot());
        initViews(savedInstanceState);
        Window window = baseDialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window);
        // The theme's background colour, with the given fallback when the attribute can't be
        // resolved; it decides whether the bar icons are drawn dark.
        int iResolveColor = MathUtils.resolveColor(window.getContext(), android.R.attr.colorBackground, -16777216);
        MathUtils.setEdgeToEdge(window, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window.getContext(), "getContext(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window.getContext(), "getContext(...)");
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        boolean zIsLightColor = MathUtils.isLightColor(iResolveColor);
        // The bars are made transparent above, so their icon style follows the background: a light
        // background asks for dark status bar icons.
        boolean lightStatusBars = MathUtils.isLightColor(0) || zIsLightColor;
        WindowInsetsControllerCompat insetsHelper = WindowCompat.getInsetsController(window, window.getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        insetsHelper.setAppearanceLightStatusBars(lightStatusBars);
        boolean zIsLightColor2 = MathUtils.isLightColor(iResolveColor);
        boolean lightNavigationBars = MathUtils.isLightColor(0) || zIsLightColor2;
        WindowInsetsControllerCompat insetsHelper2 = WindowCompat.getInsetsController(window, window.getDecorView());
        int sdkInt2 = Build.VERSION.SDK_INT;
        insetsHelper2.setAppearanceLightNavigationBars(lightNavigationBars);
        Window window2 = baseDialog.getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNull(window2);
        // The decor view passes the insets on unchanged instead of applying them; the root view
        // handles them through the helper below.
        ViewCompat.setOnApplyWindowInsetsListener(window2.getDecorView(), (v, insets) -> insets);
        VB vb = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vb);
        View view = vb.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        WindowInsetsHelper.doOnApplyWindowInsets(view, new CallbackAdapter(18, view));
        return baseDialog;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after destruction, so binding is null from then on.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        View viewFindViewById;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Both sizes are -1 (match parent), so the window fills the screen.
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The bottom-sheet container inside the dialog; when it can't be found, the sheet
            // keeps its default size and state.
            viewFindViewById = dialog2.findViewById(R.id.design_bottom_sheet);
        } else {
            viewFindViewById = null;
        }
        if (viewFindViewById != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(viewFindViewById);
            viewFindViewById.getLayoutParams().height = -1;
            // Setting the peek height to the full screen height, together with state 3
            // (STATE_EXPANDED) and skipCollapsed, opens the sheet fully and keeps it from resting
            // half-collapsed.
            behavior.setPeekHeight(requireContext().getResources().getDisplayMetrics().heightPixels);
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
        }
    }
}
