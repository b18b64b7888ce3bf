/*
 * Hosts phone-number login. It builds an input fragment titled from a string resource with the
 * login action type, attaches cancel and success callbacks, keeps it in loginFragment, and shows
 * it through a back-stacked replace in the content container. Back presses go to a callback
 * registered against this activity's lifecycle.
 */
package com.norrenex.app.account;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.norrenex.app.base.ui.BackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.ViewBindingActivity;

import app.imports.BackStackListener;

import app.account.ui.PhoneLoginCallback;

import app.account.ui2.PhoneInputFragment;

import app.binding.FragmentRootBinding;

import com.norrenex.app.R;

import androidx.viewbinding.ViewBinding;

public final class PhoneLoginActivity extends ViewBindingActivity {
    public static int defaultValue;

    public PhoneInputFragment loginFragment;

    public PhoneLoginActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentRootBinding.inflate(inflater);
    }

    @Override
    public final void initViews() {
        String stringExtra = getString(R.string.account_verify_phone_to_login);
        PhoneInputFragment fragment = new PhoneInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_title", stringExtra);
        bundle.putString("key_action_type", "key_type_login");
        fragment.setArguments(bundle);
        // Both handlers are the same class on this activity, told apart only by the second
        // argument.
        fragment.onCancel = new PhoneLoginCallback(this, 0);
        fragment.onSuccess = new PhoneLoginCallback(this, 1);
        this.loginFragment = fragment;
        showFragment(fragment);
        // Tied to this activity's lifecycle, so the dispatcher removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(6, this));
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content_container, fragment, null);
        // commit() is asynchronous; the fragment is attached on a later main-thread pass, not
        // before initViews returns.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(new BackStackListener(2, this));
    }
}
