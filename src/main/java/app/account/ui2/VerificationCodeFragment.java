/*
 * Screen where the user enters a code sent to the phone number passed in the arguments. The
 * arguments supply the number and the action type, read lazily as strings that default to "".
 * initViews wires the close, resend and code-complete callbacks, posts the first countdown tick on
 * a lazily built Handler, and starts a request at once for unbind or change-bind. requestCode
 * picks the backend call by action type and observes the returned LiveData with this fragment as
 * lifecycle owner. The handler is cleared on destroy and by BindResultHandler after a successful
 * request, which drops any pending tick.
 */
package app.account.ui2;

import app.account.ui.LoginViewModel;
import app.account.ui.VerifyCodeCallback;
import app.api.UserApi;
import app.base.BindingFragment;
import app.binding.FragmentVerificationCodeBinding;
import app.network.MathUtils;
import app.reader.LiveDataObserverAdapter;
import app.ui.ServiceProvider;
import app.ui.util.UiHelpers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.account.view.VerificationCodeView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VerificationCodeFragment extends BindingFragment<FragmentVerificationCodeBinding> {
	/**
	 * BindResultHandler calls this with a string after a successful request; when null, nothing
	 * runs.
	 */
	public Function1 onCodeSent;
	public Function0 onCancel;
	public final ViewModelLazy viewModel;
	/**
	 * Starts at 60; initViews compares it with 60 to decide whether to request a code
	 * automatically.
	 */
	public int countdown = 60;
	public final Lazy handler;
	public final Lazy phoneNumber;
	public final Lazy actionType;
	/**
	 * A single instance, posted to the handler one second after initViews runs.
	 */
	public final CountdownTick tickRunnable;

	public VerificationCodeFragment() {
		FragmentViewModelSource fragmentViewModelSource = new FragmentViewModelSource(this, 0);
		FragmentViewModelSource fragmentViewModelSource2 = new FragmentViewModelSource(this, 1);
		this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), fragmentViewModelSource, fragmentViewModelSource2, new FragmentViewModelSource(this, 2));
		// The handler comes from a lazy ServiceProvider, so it is created on first use, in
		// initViews or in a result callback.
		this.handler = LazyKt.lazy(new ServiceProvider(22));
		ArgumentReader argumentReader = new ArgumentReader(this, 0);
		this.phoneNumber = LazyKt.lazy(argumentReader);
		this.actionType = LazyKt.lazy(new ArgumentReader(this, 1));
		this.tickRunnable = new CountdownTick(this);
	}

	@Override // app.base.BindingFragment
	public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
		View inflate = layoutInflater.inflate(2131558597, null, false);
		// As in PhoneInputFragment, i tracks the id being checked so the exception names the first
		// missing view; two of the TextViews are checked but not kept.
		int i = 2131362054;
		if (((ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362054)) != null) {
			i = 2131362445;
			ImageView imageView = (ImageView) UiHelpers.findChildViewById(inflate, 2131362445);
			if (imageView != null) {
				i = 2131362619;
				LinearLayout linearLayout = (LinearLayout) UiHelpers.findChildViewById(inflate, 2131362619);
				if (linearLayout != null) {
					i = 2131363088;
					TextView textView = (TextView) UiHelpers.findChildViewById(inflate, 2131363088);
					if (textView != null) {
						i = 2131363089;
						if (((TextView) UiHelpers.findChildViewById(inflate, 2131363089)) != null) {
							i = 2131363171;
							TextView textView2 = (TextView) UiHelpers.findChildViewById(inflate, 2131363171);
							if (textView2 != null) {
								i = 2131363238;
								if (((TextView) UiHelpers.findChildViewById(inflate, 2131363238)) != null) {
									i = 2131363290;
									VerificationCodeView verificationCodeView = (VerificationCodeView) UiHelpers.findChildViewById(inflate, 2131363290);
									if (verificationCodeView != null) {
										return new FragmentVerificationCodeBinding((ConstraintLayout) inflate, imageView, linearLayout, textView, textView2, verificationCodeView);
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override // app.base.BindingFragment
	public final void initViews(Bundle bundle) {
		ViewBinding viewBinding = this.binding;
		Intrinsics.checkNotNull(viewBinding);
		UiHelpers.setClickListener(((FragmentVerificationCodeBinding) viewBinding).closeView, new VerifyCodeCallback(this, 1));
		ViewBinding viewBinding2 = this.binding;
		Intrinsics.checkNotNull(viewBinding2);
		((FragmentVerificationCodeBinding) viewBinding2).codeView.resetInput();
		ViewBinding viewBinding3 = this.binding;
		Intrinsics.checkNotNull(viewBinding3);
		UiHelpers.setClickListener(((FragmentVerificationCodeBinding) viewBinding3).resendButton, new VerifyCodeCallback(this, 4));
		ViewBinding viewBinding4 = this.binding;
		Intrinsics.checkNotNull(viewBinding4);
		((FragmentVerificationCodeBinding) viewBinding4).codeView.setOnCodeCompleteListener(new VerifyCodeCallback(this, 5));
		// The first tick is delayed by one second rather than run immediately.
		getHandler().postDelayed(this.tickRunnable, 1000L);
		// Only unbind and change-bind send a code automatically, and only while countdown is still
		// 60; for login, bind or an empty action type, nothing is sent from here.
		if ((Intrinsics.areEqual(getActionType(), "key_type_unbind") || Intrinsics.areEqual(getActionType(), "key_type_change_bind")) && this.countdown == 60) {
			requestCode();
		}
	}

	public final String getActionType() {
		return (String) this.actionType.getValue();
	}

	public final Handler getHandler() {
		return (Handler) this.handler.getValue();
	}

	public final String getPhoneNumber() {
		return (String) this.phoneNumber.getValue();
	}

	public final LoginViewModel getViewModel() {
		return (LoginViewModel) this.viewModel.getValue();
	}

	public final void requestCode() {
		Context context = getContext();
		if (context != null) {
			MathUtils.showLoading(context);
		}
		// Login calls loginByPhone and bind calls sendPhoneCode. Every other action type,
		// including unbind, change-bind and "", sends a code to the bound phone through the
		// repository's UserApi, and that call takes no number.
		LiveData liveData = Intrinsics.areEqual(getActionType(), "key_type_login") ? getViewModel().loginByPhone(getPhoneNumber())
				: Intrinsics.areEqual(getActionType(), "key_type_bind") ? getViewModel().sendPhoneCode(getPhoneNumber())
				: MathUtils.asLiveData(((UserApi) getViewModel().repository.api).sendBoundPhoneCode());
		// Observing with the fragment as owner ties delivery to its lifecycle, so LiveData stops
		// delivering once the fragment is destroyed.
		liveData.observe(this, new LiveDataObserverAdapter(7, new VerifyCodeCallback(this, 2)));
	}

	@Override
	public final void onDestroy() {
		// Removes every pending callback and message, including any countdown tick still queued,
		// before the fragment goes away.
		getHandler().removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
