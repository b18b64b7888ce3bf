/*
 * Click and result handler for PhoneInputFragment, chosen by id. Id 0 runs the fragment's
 * onCancel. Id 1 shows the loading indicator, sends the typed number through LoginViewModel
 * according to the action type, and observes the reply with a new id-2 instance. Any other id
 * treats its argument as that reply. It hides loading, then on Success toasts a fixed message and
 * runs onSuccess, and on Failure toasts the failure message.
 */
package app.account.ui2;

import app.account.ui.LoginViewModel;
import app.api.UserApi;
import app.binding.FragmentPhoneInputBinding;
import app.callbacks.DimenUtils;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.MathUtils;
import app.review.adapter.CallbackWrapper;
import app.ui.ToastUtils;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionHandler implements Function1 {
    public final int id;
    public final PhoneInputFragment fragment;

    public ViewActionHandler(PhoneInputFragment fragment, int id) {
		this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		PhoneInputFragment fragment = this.fragment;
		switch (i) {
			case 0:
				Function0 onCancel = fragment.onCancel;
				if (onCancel != null) {
					onCancel.invoke();
				}
				return unit;
			case 1:
				// Only the lazy references are taken here; their values are read below, so the
				// action type and view model are resolved at click time.
				Lazy actionType = fragment.actionType;
				ViewModelLazy viewModel = fragment.viewModel;
				DimenUtils.logDebug(fragment, "dddddddd");
				Context context = fragment.getContext();
				if (context != null) {
					MathUtils.showLoading(context);
				}
				ViewBinding viewBinding = fragment.binding;
				Intrinsics.checkNotNull(viewBinding);
				// The number is taken from the edit text as typed, with no trimming or format
				// check here.
				String phone = String.valueOf(((FragmentPhoneInputBinding) viewBinding).editText.getText());
				// Login calls loginByPhone(phone) and bind calls sendPhoneCode(phone). Change-bind
				// and any other type call sendBoundPhoneCode, which does not take the typed
				// number.
				LiveData liveData = Intrinsics.areEqual((String) actionType.getValue(), "key_type_login") ? ((LoginViewModel) viewModel.getValue()).loginByPhone(phone)
						: Intrinsics.areEqual((String) actionType.getValue(), "key_type_bind") ? ((LoginViewModel) viewModel.getValue()).sendPhoneCode(phone)
						: Intrinsics.areEqual((String) actionType.getValue(), "key_type_change_bind") ? MathUtils.asLiveData(((UserApi) ((LoginViewModel) viewModel.getValue()).repository.api).sendBoundPhoneCode())
						: MathUtils.asLiveData(((UserApi) ((LoginViewModel) viewModel.getValue()).repository.api).sendBoundPhoneCode());
				// Delivery stops with the fragment's lifecycle, and the reply comes back to this
				// class with id 2, which falls into the default branch.
				liveData.observe(fragment, new CallbackWrapper(2, new ViewActionHandler(fragment, 2)));
				return unit;
			default:
				Result result = (Result) obj;
				Context context2 = fragment.getContext();
				if (context2 != null) {
					MathUtils.hideLoading(context2);
				}
				if (result instanceof Success) {
					ToastUtils.showRes(2131952013, -1);
					Function0 onSuccess = fragment.onSuccess;
					if (onSuccess != null) {
						onSuccess.invoke();
					}
				}
				// A Result that is neither Success nor Failure only hides the loading indicator.
				if (result instanceof Failure) {
					String str = ((Failure) result).message;
					ToastUtils.showText(str);
				}
				return unit;
		}
	}
}
