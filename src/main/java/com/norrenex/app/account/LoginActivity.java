/*
 * Login screen. It inflates a layout of buttons, image views and a title, wires click handlers,
 * and renders an agreement notice whose two bracketed titles become tappable spans.
 * buildAgreementText is shared by the inline notice and by the agreement dialog, which is created
 * lazily. When a shared http or https link arrives as text, either at start or through
 * onNewIntent, afterInflate shows a reusable dialog switched to its failure state. Pressing back
 * finishes the whole task affinity.
 */
package com.norrenex.app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ViewBindingActivity;

import app.binding.ButtonPairBinding;

import app.account.ui.AgreementSpan;
import app.account.ui.LoginClickListener;
import login.LoginState;

import app.taldenex.DevMenuAction;

import app.dialog.AuthDialog;

import app.ui.util.UiHelpers;

import app.ui.weeklycuration.ActionDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.norrenex.app.R;

import androidx.viewbinding.ViewBinding;

import kotlin.text.StringsKt;


import app.image.ImageLoader;

public final class LoginActivity extends ViewBindingActivity {
    public static int defaultValue;

    public LoginState state = LoginState.NONE;
    /**
     * Created on the first matching share and reused afterwards, so repeated shares never stack a
     * second dialog.
     */
    public AuthDialog webDialog;
    /**
     * Built once by showAgreementDialog and kept for later calls.
     */
    public AuthDialog agreementDialog;

    public LoginActivity() {
        super(0);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the root is cast to ConstraintLayout for the
        // binding.
        View view = inflater.inflate(R.layout.act_button_pair, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view's resource.
        int i = R.id.agree;
        AppCompatButton appCompatButton = (AppCompatButton) UiHelpers.findViewByIdRecursive(view, R.id.agree);
        if (appCompatButton != null) {
            i = R.id.back;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.back);
            if (imageView != null) {
                i = R.id.login_tencent_item;
                AppCompatImageView appCompatImageView = (AppCompatImageView) UiHelpers.findViewByIdRecursive(view, R.id.login_tencent_item);
                if (appCompatImageView != null) {
                    i = R.id.login_wechat_item;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) UiHelpers.findViewByIdRecursive(view, R.id.login_wechat_item);
                    if (appCompatImageView2 != null) {
                        i = R.id.nonagree;
                        AppCompatButton appCompatButton2 = (AppCompatButton) UiHelpers.findViewByIdRecursive(view, R.id.nonagree);
                        if (appCompatButton2 != null) {
                            i = R.id.title;
                            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.title);
                            if (textView != null) {
                                // Reached only when all six lookups found a view.
                                return new ButtonPairBinding((ConstraintLayout) view, appCompatButton, imageView, appCompatButton2, textView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the title view is absent, i equals R.id.title and the message ends with that
        // view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        getWindow().setStatusBarColor(getColor(R.color.background));
        // A non-null launch intent means the named package is installed and launchable; otherwise
        // the secondary button is hidden with INVISIBLE, which keeps its layout space, and is also
        // disabled.
        boolean installedWX = getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
        ((ButtonPairBinding) binding).secondaryButton.setVisibility(installedWX ? View.VISIBLE : View.INVISIBLE);
        ((ButtonPairBinding) binding).secondaryButton.setEnabled(installedWX);
        ((ButtonPairBinding) binding).secondaryButton.setOnClickListener(new LoginClickListener(this, 0));
        UiHelpers.setThrottledClickListener(((ButtonPairBinding) binding).iconView, new DevMenuAction(8));
        ((ButtonPairBinding) binding).primaryButton.setOnClickListener(new LoginClickListener(this, 1));
        TextView agree = ((ButtonPairBinding) binding).labelText;
        // LinkMovementMethod is needed for taps inside the label text to reach the spans set by
        // buildAgreementText.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        String string = getString(R.string.account_login_agreement_text);
        agree.setText(buildAgreementText(string));
        // Colour 0 is fully transparent, so a tapped span shows no highlight background.
        agree.setHighlightColor(0);
    }

    /**
     * Both bracketed titles must occur in str, because indexOf returns -1 when a title is absent
     * and setSpan would then get a negative start. Only the first occurrence of each title is
     * spanned. Each title is 6 characters including its brackets, hence the +6 end. Flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not pulled into the span.
     */
    public final SpannableStringBuilder buildAgreementText(String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int userStart = StringsKt.indexOf(str, "《用户协议》", 0, false);
        spannableStringBuilder.setSpan(new AgreementSpan(this, 0), userStart, userStart + 6, 33);
        int privacyStart = StringsKt.indexOf(str, "《隐私政策》", 0, false);
        spannableStringBuilder.setSpan(new AgreementSpan(this, 1), privacyStart, privacyStart + 6, 33);
        return spannableStringBuilder;
    }

    /**
     * On the first call only, builds the dialog from the dialog's own string resource, using the
     * same span logic as the inline label, and attaches its cancel callback. Later calls just show
     * the cached instance.
     */
    public final void showAgreementDialog() {
        if (this.agreementDialog == null) {
            String string = getString(R.string.account_login_agreement_dialog_text);
            SpannableStringBuilder agreementText = buildAgreementText(string);
            AuthDialog authDialog = new AuthDialog(this, agreementText);
            authDialog.cancelCallback = new ActionDispatcher(8, this);
            this.agreementDialog = authDialog;
        }
        Dialog task = this.agreementDialog;
        if (task == null) {
            return;
        }
        task.show();
    }

    @Override
    public final void afterInflate() {
        // A shared http(s) link opens the failure prompt dialog
        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
        // Null and empty extras are ignored. The prefix checks are case-sensitive, so an
        // upper-case scheme does not match.
        if (stringExtra != null && stringExtra.length() != 0) {
            boolean isHttps = StringsKt.startsWith(stringExtra, "https://", false);
            boolean isHttp = StringsKt.startsWith(stringExtra, "http://", false);
            if (isHttps || isHttp) {
                if (this.webDialog == null) {
                    this.webDialog = new AuthDialog(this);
                }
                Dialog authDialog = this.webDialog;
                // If the dialog is already showing, an earlier share is on screen; returning here
                // skips the setup below.
                if (authDialog == null || authDialog.isShowing()) {
                    return;
                }
                AuthDialog authDialog2 = this.webDialog;
                if (authDialog2 != null) {
                    authDialog2.show();
                    // show() runs first. The prompt is then switched from its content group to its
                    // result group and filled with the failure image and texts.
                    authDialog2.getPromptBinding().contentGroup.setVisibility(View.GONE);
                    authDialog2.getPromptBinding().resultGroup.setVisibility(View.VISIBLE);
                    LottieAnimationView lottieView = authDialog2.getPromptBinding().resultAnimation;
                    Context context2 = authDialog2.getContext();
                    lottieView.setImageDrawable(ImageLoader.loadDrawable(context2, R.drawable.common_failed));
                    authDialog2.getPromptBinding().titleText.setText(authDialog2.getContext().getString(R.string.access_failed));
                    authDialog2.getPromptBinding().messageText.setText(authDialog2.getContext().getString(R.string.login_failed));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities beneath this one in the task that share its
        // affinity, so back does not reveal an earlier one of them.
        finishAffinity();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before afterInflate, which reads getIntent(); without it the extras
        // of the launch intent would be checked again.
        setIntent(intent);
        afterInflate();
    }
}
