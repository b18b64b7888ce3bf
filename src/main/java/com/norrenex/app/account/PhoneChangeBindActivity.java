/*
 * Hosts the change-bound-phone flow. It opens a verification-code fragment for the current user's
 * number with the change-bind action type, routes the fragment's cancel and code-sent events back
 * to this activity, and registers a back-press callback. Every screen is a back-stacked replace in
 * one container, and navigateBack either pops one entry or finishes.
 */
package com.norrenex.app.account;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.norrenex.app.base.ui.BackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base.BindingFragment;
import app.base.ViewBindingActivity;

import app.account.ui.PhoneChangeBindCallback;
import app.account.ui.PhoneChangeBindNextCallback;
import app.account.ui.UserSession;

import app.account.ui2.PhoneInputFragment;
import app.account.ui2.VerificationCodeFragment;

import app.binding.FragmentRootBinding;

import app.imports.BackStackListener;

import com.norrenex.app.R;
import com.norrenex.app.model.user.UserVOV2;

import androidx.viewbinding.ViewBinding;

public final class PhoneChangeBindActivity extends ViewBindingActivity {
    public static int defaultValue;

    public PhoneInputFragment bindFragment;

    public PhoneChangeBindActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentRootBinding.inflate(inflater);
    }

    @Override
    public final void initViews() {
        String phone;
        UserVOV2 user = UserSession.getUser();
        // A missing user or phone falls back to an empty string, so the fragment always gets a
        // non-null number.
        if (user == null || (phone = user.getPhone()) == null) {
            phone = "";
        }
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_phone_number", phone);
        bundle.putString("key_action_type", "key_type_change_bind");
        fragment.setArguments(bundle);
        fragment.onCancel = new PhoneChangeBindCallback(this, 0);
        fragment.onCodeSent = new PhoneChangeBindNextCallback(this, 0);
        showFragment(fragment);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(5, this));
    }

    public final void navigateBack() {
        // The first fragment is itself on the back stack, so a count of 1 means only that screen
        // remains. Popping it would empty the container, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public final void showFragment(BindingFragment fragment2) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content_container, fragment2, null);
        // Adding every replace to the back stack keeps navigateBack's entry count equal to the
        // number of screens opened.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(new BackStackListener(1, this));
    }
}
