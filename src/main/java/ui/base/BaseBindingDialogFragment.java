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
import app.nav.ScopeOwner;
import app.network.MathUtils;
import app.startup.WindowInsetsHelper;
import app.view.walk.Api30WindowController;
import app.view.walk.Api35WindowController;
import app.view.walk.InsetsControllerBase;
import app.view.walk.WindowInsetsCompat;

import com.norrenex.app.ScopeRegistry;

import insets.InsetsControllerImpl;

import runtime.Intrinsics;

import sheet.BaseDialog;
import sheet.BottomSheet;

import viewbinding.ViewBinding;

/**
 * Bottom-sheet base that builds its view from createBinding and keeps a scope key. The key
 * survives recreation through the saved state.
 */
public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends BottomSheet implements ScopeOwner {
    public String scopeKey;
    public VB binding;

    /**
     * Reading the key before onCreate has set it never returns a value; it ends in a throw.
     */
    public final String getScopeKey() {
        String str = this.scopeKey;
        if (str != null) {
            return str;
        }
        Intrinsics.j("scopeKey");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        BaseDialog baseDialog = (BaseDialog) dialogOnCreateDialog;
        baseDialog.j().J = true;
        baseDialog.j().M(3);
        return dialogOnCreateDialog;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets pass through unchanged; the view itself is not adjusted here.
        Intrinsics.e(view, "v");
        return insets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the key saved under "memory_scope" is reused so values registered under
        // it stay reachable. A new key is made only on first creation.
        String string = savedInstanceState != null ? savedInstanceState.getString("memory_scope") : null;
        String scope = string == null ? ScopeRegistry.describeInstance(this) : string;
        Intrinsics.e(scope, "<set-?>");
        this.scopeKey = scope;
        j(2132017868);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        Intrinsics.e(inflater, "inflater");
        // The inflater and container are not used; the subclass builds the binding itself.
        VB binding = createBinding();
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.d(root, "getRoot(...)");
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
        // Reached only when the fragment is leaving for good. A configuration change keeps the
        // key, and onCreate restores it.
        ScopeRegistry.clearScope(getScopeKey());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.e(outState, "outState");
        // Stored under the same name that onCreate reads back.
        outState.putString("memory_scope", getScopeKey());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialogS = this.l;
        // When l is null or has no view with this id, the height is left as it is.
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
        Intrinsics.e(view, "view");
        Dialog dialog = this.l;
        Intrinsics.b(dialog);
        Window window = dialog.getWindow();
        Intrinsics.b(window);
        window.setNavigationBarContrastEnforced(false);
        // A colour of 0 is fully transparent, so the content shows behind both system bars.
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
        if (shouldClearDimFlag()) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; clearing it removes the
            // dimming behind the sheet.
            window.clearFlags(2);
        }
        // Runs after the window set-up and before the system bar appearance is applied.
        initViews(savedInstanceState);
        Resources resources = getResources();
        Intrinsics.d(resources, "getResources(...)");
        boolean isDark = MathUtils.isDarkMode(resources);
        WindowInsetsHelper windowInsetsHelper = new WindowInsetsHelper(view);
        // API 35 and up, API 30 to 34, and older versions each get their own controller.
        InsetsControllerImpl insetsController = Build.VERSION.SDK_INT >= 35 ? new Api35WindowController(window, windowInsetsHelper) : Build.VERSION.SDK_INT >= 30 ? new Api30WindowController(window, windowInsetsHelper) : new InsetsControllerBase(window, windowInsetsHelper);
        // Light system bar appearance unless the dark theme is active.
        boolean z = !isDark;
        insetsController.N(z);
        insetsController.M(z);
    }

    public boolean shouldClearDimFlag() {
        // True for SubSourceListFragment and its subclasses; other subclasses keep the dim unless
        // they override this.
        return this instanceof SubSourceListFragment;
    }

    /**
     * The registry key is "<scopeKey>:<key>", for example "s1" and "list" give "s1:list". Values
     * are therefore tied to this fragment's scope key.
     */
    public final void saveState(String key, Object value) {
        Intrinsics.e(value, "value");
        ScopeRegistry.register(getScopeKey() + ":" + key, value);
    }

    public abstract VB createBinding();

    public abstract void initViews(Bundle savedInstanceState);
}
