/*
 * Base for bottom-sheet dialogs that build their own view binding, open fully expanded, stretch to
 * full height and draw behind transparent system bars. Each instance owns a scope key. onCreate
 * restores the key from saved state or asks ScopeRegistry for a new one, and onSaveInstanceState
 * writes it back. saveState registers values under names prefixed with the key, and onDestroy
 * clears the scope once the dialog is really going away. Subclasses supply createBinding, whose
 * root onCreateView returns, and initViews, which onViewCreated calls after the window is set up.
 */
package ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.callbacks2.SubSourceListFragment;
import app.nav.IUIContainer;
import app.network.MathUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.norrenex.app.ScopeRegistry;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment implements IUIContainer {
    /**
     * Set in onCreate and read through getScopeKey. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    public String scopeKey;
    /**
     * Assigned in onCreateView from createBinding, so it is null until the view exists.
     */
    public VB binding;

    public final String getScopeKey() {
        String str = this.scopeKey;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scopeKey");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog baseDialog = (BottomSheetDialog) dialogOnCreateDialog;
        baseDialog.getBehavior().setSkipCollapsed(true);
        // State 3 is BottomSheetBehavior's expanded state. Because skipCollapsed is set, dragging
        // the sheet down dismisses it instead of stopping half open.
        baseDialog.getBehavior().setState(3);
        return dialogOnCreateDialog;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "v");
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the saved key keeps the same scope across recreation, so values registered
        // before a configuration change are found again.
        String string = savedInstanceState != null ? savedInstanceState.getString("memory_scope") : null;
        String scope = string == null ? ScopeRegistry.describeInstance(this) : string;
        Intrinsics.checkNotNullParameter(scope, "<set-?>");
        this.scopeKey = scope;
        setStyle(STYLE_NORMAL, 2132017868);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container are ignored, so createBinding must build the whole view on
        // its own.
        VB binding = createBinding();
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scope survives unless the fragment is removed or its activity is finishing.
        if (!isRemoving()) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                return;
            }
        }
        ScopeRegistry.clearScope(getScopeKey());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Writing the key here lets onCreate pick it up again after the fragment is recreated.
        outState.putString("memory_scope", getScopeKey());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialogS = getDialog();
        View viewFindViewById = dialogS != null ? dialogS.findViewById(2131362145) : null;
        // Stretch the sheet container to the full height.
        if (viewFindViewById != null) {
            ViewGroup.LayoutParams layoutParams = viewFindViewById.getLayoutParams();
            layoutParams.height = -1;
            viewFindViewById.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // Both checks throw if the fragment is not shown as a dialog, because then there is no
        // dialog or window to style.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setNavigationBarContrastEnforced(false);
        // Colour 0 is fully transparent, so the sheet content shows under both system bars.
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
        if (shouldClearDimFlag()) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; clearing it removes the
            // darkened backdrop behind the sheet.
            window.clearFlags(2);
        }
        // initViews runs after the window is configured and before the bar appearance is set.
        initViews(savedInstanceState);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        boolean isDark = MathUtils.isDarkMode(resources);
        // The controller matches the API level: 35 and up, 30 to 34, or older.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, view);
        // Light system bar appearance unless the dark theme is active.
        boolean z = !isDark;
        // Status and navigation bars get the same appearance, so dark icons are used only outside
        // dark mode.
        insetsController.setAppearanceLightStatusBars(z);
        insetsController.setAppearanceLightNavigationBars(z);
    }

    public boolean shouldClearDimFlag() {
        // By default only SubSourceListFragment instances drop the dim, but subclasses may
        // override this.
        return this instanceof SubSourceListFragment;
    }

    public final void saveState(String key, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Keys join the scope and the name with a colon. For example, scope "s1" and key "draft"
        // register as "s1:draft".
        ScopeRegistry.register(getScopeKey() + ":" + key, value);
    }

    public abstract VB createBinding();

    public abstract void initViews(Bundle savedInstanceState);
}
