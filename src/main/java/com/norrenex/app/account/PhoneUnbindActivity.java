/*
 * Starts the phone-unbind flow. It opens a verification-code fragment for the current user's
 * number with the unbind action type and routes the fragment's cancel and code-sent events to
 * handlers built around this activity. The fragment transaction is done inline rather than through
 * a helper, and it is added to the back stack like the other account screens.
 */
package com.norrenex.app.account;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.norrenex.app.base.ui.BackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.base.ViewBindingActivity;

import app.imports.BackStackListener;

import app.account.ui.UserSession;

import app.account.ui2.VerificationCodeFragment;

import app.binding.FragmentRootBinding;

import app.ui.weeklycuration.ActionDispatcher;

import ui.subset.SubsetActionHandler;

import com.norrenex.app.R;
import com.norrenex.app.model.user.UserVOV2;

import androidx.viewbinding.ViewBinding;

public final class PhoneUnbindActivity extends ViewBindingActivity {
    public static int defaultValue;

    public PhoneUnbindActivity() {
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
        // With no user, or no phone on the user, an empty string is passed so the argument is
        // never null.
        if (user == null || (phone = user.getPhone()) == null) {
            phone = "";
        }
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_phone_number", phone);
        bundle.putString("key_action_type", "key_type_unbind");
        fragment.setArguments(bundle);
        fragment.onCancel = new ActionDispatcher(10, this);
        fragment.onCodeSent = new SubsetActionHandler(1, this);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content_container, fragment, null);
        transaction.addToBackStack(null);
        // The commit is asynchronous, so the fragment attaches after initViews returns.
        transaction.commit();

        // Registered with this activity as lifecycle owner, so it is dropped automatically on
        // destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(7, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(new BackStackListener(3, this));
    }
}
