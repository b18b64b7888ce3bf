/*
 * A bottom-sheet dialog with three layouts chosen by constructor. A Context gives kind 0, a
 * confirm sheet with title, message and positive and negative buttons; an AppCompatActivity gives
 * kind 1, with two action buttons and four toast buttons; a LoginActivity with styled text gives
 * kind 2, a sign-in sheet. onCreate inflates the binding matching the kind, and callbackState
 * holds a different type per kind, so setters and casts must match the kind in use. Positive and
 * negative clicks in kind 0 go through DialogActionListener, which reads callbackState and
 * cancelCallback at click time.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.ui.DialogClickListener;
import app.binding.AuthDialogBinding;
import databinding.SubscribeDialogBinding;
import databinding.LoginDialogBinding;
import app.callbacks2.TaskRunner;
import app.ui.weeklycuration.ActionDispatcher;
import reader.ToastClickListener;
import ui.listener.ActionClickListener;
import app.ui.util.UiHelpers;

import com.norrenex.app.account.LoginActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class AuthDialog extends BottomSheetDialog {
    // Selects which layout and behaviour this dialog instance uses
    public final int kind;
    /**
     * There is one lazy binding per instance. getBinding, getPromptBinding and getSignInBinding
     * cast the same value to three different binding types, and onCreate uses getBinding for kind
     * 0, getPromptBinding for kind 1 and getSignInBinding otherwise.
     */
    public final Lazy bindingLazy;
    /**
     * Holds a main-looper Handler in kind 1, the sign-in text in kind 2 and the positive-button
     * Function1 in kind 0; setPositiveAction and setPositiveButton replace it.
     */
    public Object callbackState;
    /**
     * Negative-button callback for kind 0, which stays a plain dismiss until setNegativeAction
     * replaces it.
     */
    public Function cancelCallback;

    public AuthDialog(AppCompatActivity activity) {
        super(activity, 2132017519);
        this.kind = 1;
        this.callbackState = new Handler(Looper.getMainLooper());
        this.bindingLazy = LazyKt.lazy(new ActionDispatcher(4, this));
    }

    public SubscribeDialogBinding getSignInBinding() {
        return (SubscribeDialogBinding) this.bindingLazy.getValue();
    }

    public AuthDialogBinding getBinding() {
        return (AuthDialogBinding) this.bindingLazy.getValue();
    }

    public LoginDialogBinding getPromptBinding() {
        return (LoginDialogBinding) this.bindingLazy.getValue();
    }

    public void setActionsEnabled(boolean z3) {
        // Disabled buttons are dimmed to 60% opacity and enabled ones are shown at full opacity;
        // onCreate for kind 1 starts with all of them disabled.
        float alpha = z3 ? 1.0f : 0.6f;
        getPromptBinding().secondToastButton.setAlpha(alpha);
        getPromptBinding().firstToastButton.setAlpha(alpha);
        getPromptBinding().secondActionButton.setAlpha(alpha);
        getPromptBinding().firstActionButton.setAlpha(alpha);
        getPromptBinding().fourthToastButton.setAlpha(alpha);
        getPromptBinding().thirdToastButton.setAlpha(alpha);
        getPromptBinding().secondToastButton.setEnabled(z3);
        getPromptBinding().firstToastButton.setEnabled(z3);
        getPromptBinding().secondActionButton.setEnabled(z3);
        getPromptBinding().firstActionButton.setEnabled(z3);
        getPromptBinding().fourthToastButton.setEnabled(z3);
        getPromptBinding().thirdToastButton.setEnabled(z3);
    }

    @Override // BottomSheetDialog, android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        super.dismiss();
        switch (this.kind) {
            case 1:
                ((Handler) this.callbackState).removeCallbacksAndMessages(null);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        switch (this.kind) {
            case 0:
                // A non-null bundle means the dialog is being restored; kind 0 dismisses itself
                // instead of rebuilding, and the break skips the setup below.
                if (bundle != null) {
                    dismiss();
                    break;
                } else {
                    setContentView(getBinding().root);
                    Window window = getWindow();
                    WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                    if (attributes != null) {
                        // -1 is MATCH_PARENT, so the sheet spans the full window width; kinds 1
                        // and 2 do the same.
                        attributes.width = -1;
                    }
                    Window window2 = getWindow();
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                    }
                    Window window3 = getWindow();
                    if (window3 != null) {
                        window3.setNavigationBarContrastEnforced(false);
                        window3.setNavigationBarColor(Color.TRANSPARENT);
                        window3.setStatusBarColor(Color.TRANSPARENT);
                    }
                    // This runs after the navigation bar is made transparent, so the colour
                    // resource is the one that stays.
                    Window window4 = getWindow();
                    if (window4 != null) {
                        window4.setNavigationBarColor(getContext().getColor(2131099714));
                    }
                    // Both listeners look up callbackState and cancelCallback when clicked, so
                    // setters called after show still take effect.
                    UiHelpers.setThrottledClickListener(getBinding().positiveButton, new DialogActionListener(this, 0));
                    UiHelpers.setThrottledClickListener(getBinding().negativeButton, new DialogActionListener(this, 1));
                    getBehavior().setSkipCollapsed(true);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, the
                    // sheet opens fully and skips the collapsed state when it is hidden.
                    getBehavior().setState(3);
                    break;
                }
            case 1:
                setContentView(getPromptBinding().root);
                Window window5 = getWindow();
                WindowManager.LayoutParams attributes2 = window5 != null ? window5.getAttributes() : null;
                if (attributes2 != null) {
                    attributes2.width = -1;
                }
                Window window6 = getWindow();
                if (window6 != null) {
                    window6.setAttributes(attributes2);
                }
                // All six buttons start dimmed and disabled, and setActionsEnabled(true) enables
                // them again.
                setActionsEnabled(false);
                getPromptBinding().firstActionButton.setOnClickListener(new ActionClickListener(this, 0));
                getPromptBinding().secondActionButton.setOnClickListener(new ActionClickListener(this, 1));
                getPromptBinding().firstToastButton.setOnClickListener(new ToastClickListener(1));
                getPromptBinding().secondToastButton.setOnClickListener(new ToastClickListener(2));
                getPromptBinding().thirdToastButton.setOnClickListener(new ToastClickListener(3));
                getPromptBinding().fourthToastButton.setOnClickListener(new ToastClickListener(4));
                break;
            default:
                setContentView(getSignInBinding().root);
                Window window7 = getWindow();
                WindowManager.LayoutParams attributes3 = window7 != null ? window7.getAttributes() : null;
                if (attributes3 != null) {
                    attributes3.width = -1;
                }
                Window window8 = getWindow();
                if (window8 != null) {
                    window8.setAttributes(attributes3);
                }
                Window window9 = getWindow();
                ConstraintLayout root = getSignInBinding().root;
                // The controller matches the API level: 35 and up, 30 to 34, and below 30.
                // Both flags are set to true in every case.
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window9, root);
                insetsController.setAppearanceLightStatusBars(true);
                insetsController.setAppearanceLightNavigationBars(true);
                // The sheet's content keeps clear of the navigation bar below it.
                ViewCompat.setOnApplyWindowInsetsListener(getSignInBinding().root, (v, insets) -> {
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                    return insets;
                });
                TextView textView = getSignInBinding().contentText;
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // This cast is valid only for kind 2, whose constructor stored the
                // SpannableStringBuilder in callbackState. LinkMovementMethod lets the text's
                // clickable spans respond to taps, and the transparent highlight hides the tap
                // colour.
                textView.setText((SpannableStringBuilder) this.callbackState);
                textView.setHighlightColor(Color.TRANSPARENT);
                getSignInBinding().cancelButton.setOnClickListener(new DialogClickListener(this, 0));
                getSignInBinding().confirmButton.setOnClickListener(new DialogClickListener(this, 1));
                break;
        }
    }

    /**
     * Like setMessageRes and setMessageText, this uses getBinding and so applies to kind 0; it may
     * be called before show, in which case the lazy inflates the binding early.
     */
    public void setHeaderRes(int i10) {
        getBinding().titleText.setText(getContext().getString(i10));
    }

    public void setMessageRes(int i10) {
        getBinding().messageText.setText(getContext().getString(i10));
    }

    public void setMessageText(String msg) {
        getBinding().messageText.setText(msg);
    }

    /**
     * Stores the styled text in callbackState for onCreate to display; this constructor gives kind
     * 2.
     */
    public AuthDialog(LoginActivity loginActivity, SpannableStringBuilder spannableStringBuilder) {
        super(loginActivity, 2132017513);
        this.kind = 2;
        this.callbackState = spannableStringBuilder;
        this.bindingLazy = LazyKt.lazy(new ActionDispatcher(9, this));
    }

    /**
     * Replacing cancelCallback drops the default dismiss, so the new callback runs with the dialog
     * and must dismiss it if the sheet should close.
     */
    public void setNegativeAction(int i10, Function1 function1) {
        getBinding().negativeButton.setText(getContext().getString(i10));
        this.cancelCallback = function1;
    }

    public void setPositiveAction(Function1 function1) {
        // Sets the positive label to a fixed string resource; unlike setNegativeAction, this
        // method takes no label.
        getBinding().positiveButton.setText(getContext().getString(2131951711));
        this.callbackState = function1;
    }

    /**
     * setPositiveAction with a label of the caller's choosing: the positive button reads labelRes
     * and the callback runs with this dialog when it is tapped.
     */
    public void setPositiveButton(int labelRes, Function1 function1) {
        getBinding().positiveButton.setText(getContext().getString(labelRes));
        this.callbackState = function1;
    }

    public AuthDialog(Context context) {
        super(context, 2132017513);
        this.kind = 0;
        // Both default callbacks only dismiss, so a kind 0 dialog with no setters called closes on
        // either button.
        this.callbackState = new DialogActionListener(this, 2);
        this.cancelCallback = new DialogActionListener(this, 3);
        this.bindingLazy = LazyKt.lazy(new TaskRunner(16, this));
    }
}
