package com.norrenex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.account.PhoneLoginActivity;

import org.robolectric.Robolectric;

import app.account.ui2.VerificationCodeFragment;
import app.binding.ButtonPairBinding;
import app.binding.FragmentPhoneInputBinding;
import app.binding.FragmentVerificationCodeBinding;
import org.robolectric.android.controller.ActivityController;

import stub.server.SharedServer;
import stub.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logs in by phone through the program's own screens, as a user would: agree, phone login, the
 * number, the code that the server stand-in sent, then the screen that the login opens.
 */
final class PhoneLogin {
    private PhoneLogin() {
    }

    /** Returns the phone login screen, showing the code entry once the server has sent the code. */
    static PhoneLoginActivity requestCode(LoginActivity login, String phone) {
        ButtonPairBinding buttons = (ButtonPairBinding) login.binding;
        JobRunner.press(buttons.iconView);
        JobRunner.press(buttons.primaryButton);
        Intent next = shadowOf(login).getNextStartedActivity();
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
        // the user takes a moment to type: the keyboard that the screen asks for after 100ms shows
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        FragmentPhoneInputBinding input = (FragmentPhoneInputBinding) screen.loginFragment.binding;
        input.editText.setText(phone);
        JobRunner.press(input.getCodeView);
        JobRunner.waitFor("the code entry", () -> current(screen) instanceof VerificationCodeFragment
                && ((VerificationCodeFragment) current(screen)).binding != null);
        return screen;
    }

    /** Types the code that the server stand-in sent; returns the screen that the login starts. */
    static Intent enterCode(PhoneLoginActivity screen, String phone) {
        Store store = SharedServer.get().store;
        String code = store.lastCode("login", phone);
        VerificationCodeFragment fragment = (VerificationCodeFragment) current(screen);
        firstEditText(((FragmentVerificationCodeBinding) fragment.binding).codeView).setText(code);
        // the server uses the code up once it has signed the user in; the home comes with the answer
        JobRunner.waitFor("the login on the server", () -> store.lastCode("login", phone) == null && store.userByPhone(phone) != null);
        JobRunner.settle();
        return JobRunner.nextScreen(screen);
    }

    /** Logs in by phone and opens the home that the login starts, once it shows the spaces. */
    static ActivityController<HomeActivity> home(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent homeIntent = enterCode(requestCode(login, phone), phone);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        spaces(controller.get(), SharedServer.get().store.userByPhone(phone));
        return controller;
    }

    /** Waits until the home shows the user's own space (the stand-in's "space-" and the user's id), once the server's list has come. */
    static void spaces(HomeActivity home, Store.User user) {
        String space = "space-" + user.id;
        JobRunner.waitFor("the user's spaces", () -> home.spaceInfos.stream().anyMatch(s -> space.equals(s.getId())));
        JobRunner.settle();
    }

    static Fragment current(Activity screen) {
        return ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
