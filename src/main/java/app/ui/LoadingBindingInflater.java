/*
 * A function reference that inflates the loading layout and wraps it in a FrameContentBinding,
 * checking first that the required views are present. INSTANCE is a shared object handed to code
 * that needs a function from LayoutInflater to binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.FrameContentBinding;
import app.ui.util.UiHelpers;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norrenex.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadingBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final LoadingBindingInflater INSTANCE = new LoadingBindingInflater(1, FrameContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/norrenex/app/databinding/ActivityLoadingBinding;", 0);

    public LoadingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached; the root has to be a FrameLayout, or the cast
        // below throws ClassCastException.
        View viewInflate = layoutInflater.inflate(R.layout.activity_loading, null, false);
        // Holds the id searched for most recently so the error names the view that was missing:
        // the progress indicator first, then the WebView. The indicator is only checked for and is
        // not kept in the binding.
        int missingId = R.id.progressCircular;
        if (((CircularProgressIndicator) UiHelpers.findViewByIdRecursive(viewInflate, R.id.progressCircular)) != null) {
            missingId = R.id.webView;
            View viewFindViewByIdRecursive = UiHelpers.findViewByIdRecursive(viewInflate, R.id.webView);
            if (viewFindViewByIdRecursive != null) {
                return new FrameContentBinding(viewFindViewByIdRecursive, (FrameLayout) viewInflate);
            }
        }
        // Thrown when either view is missing, with a message naming that view's resource, e.g.
        // "Missing required view with ID: ..." followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
