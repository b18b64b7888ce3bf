/*
 * Hosts the phone-binding flow as child fragments in one container. initViews builds the first
 * step, a PhoneInputFragment with a title string and the "key_type_bind" action. Its cancel closes
 * it (ActionTitleProvider type 0) and its success moves to the code step (InputPhoneCallback type
 * 0). The callbacks switch steps through showFragment and read the input step back through
 * captchaFragment. onApplyWindowInsets keeps the root padded by the system insets.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.ui2.PhoneInputFragment;
import app.base.BindingFragment;
import app.binding.FragmentRootBinding;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.norrenex.app.R;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.core.graphics.Insets;

import java.util.WeakHashMap;

public final class InputPhoneFragment extends BindingFragment<FragmentRootBinding> implements OnApplyWindowInsetsListener {
    /**
     * Null until initViews runs; callbacks that read it earlier throw rather than proceed.
     */
    public PhoneInputFragment captchaFragment;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentRootBinding.inflate(inflater);
    }

    @Override
    public final void initViews(Bundle bundle) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentRootBinding) viewBinding).rootView;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, this);
        String string = getString(2131952015);
        Bundle bundle2 = new Bundle();
        bundle2.putString("key_title", string);
        bundle2.putString("key_action_type", "key_type_bind");
        PhoneInputFragment phoneInputFragment = new PhoneInputFragment();
        phoneInputFragment.setArguments(bundle2);
        phoneInputFragment.onCancel = new ActionTitleProvider(phoneInputFragment, 0);
        phoneInputFragment.onSuccess = new InputPhoneCallback(this, 0);
        // Stored before the step is shown, so InputPhoneCallback can read the typed number and
        // return to this same instance.
        this.captchaFragment = phoneInputFragment;
        showFragment(phoneInputFragment);
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // replace leaves a single step in content_container at a time. No back-stack entry is
        // added, so steps change only through the callbacks.
        fragmentTransaction.replace(R.id.content_container, fragment, null);
        fragmentTransaction.commit();
        fragmentTransaction.setReorderingAllowed(false);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The insets for type mask 7 become the root's padding; for example, a top inset of 24 px
        // pads the top by 24 px. The insets object is returned unchanged, not consumed.
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
}
