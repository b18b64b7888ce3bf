/*
 * Screen where the user types a phone number and asks for a code. The constructor sets up three
 * lazies: an activity-level LoginViewModel and two values from ActionTitleProvider, the action
 * type and the subtitle text. inflateBinding builds the view binding and initViews wires it. The
 * close view runs onCancel, and the get-code view sends the typed number through
 * ViewActionHandler, whose result branch runs onSuccess on success. The host assigns onSuccess and
 * onCancel, and either may be left null.
 */
package app.account.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.account.ui.ActionTitleProvider;
import app.account.ui.LoginViewModel;
import app.base.BindingFragment;
import app.binding.FragmentPhoneInputBinding;
import app.reader.MultiTextWatcher;
import app.task.TaskRunnable;
import app.ui.misc.CallbackAdapter;
import app.ui.util.UiHelpers;
import androidx.core.view.ViewCompat;

import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PhoneInputFragment extends BindingFragment<FragmentPhoneInputBinding> {
	/**
	 * Run by ViewActionHandler after a successful request; when null, nothing runs.
	 */
	public Function0 onSuccess;
	public Function0 onCancel;
	public final ViewModelLazy viewModel;
	public final Lazy actionType;
	public final Lazy phoneNumber;

	public PhoneInputFragment() {
		// The three producers supply the host activity's store, creation extras and factory, so
		// the view model is resolved at activity level.
		this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 2));
		ActionTitleProvider actionTitleProvider = new ActionTitleProvider(this, 1);
		// The lazy defers the ActionTitleProvider call to the first read, so nothing is read from
		// the fragment while it is being constructed.
		this.actionType = LazyKt.lazy(actionTitleProvider);
		ActionTitleProvider actionTitleProvider2 = new ActionTitleProvider(this, 2);
		this.phoneNumber = LazyKt.lazy(actionTitleProvider2);
	}

	@Override // app.base.BindingFragment
	public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
		View inflate = layoutInflater.inflate(2131558567, null, false);
		// i always holds the id being checked, so when a lookup returns null the nested checks
		// fall through and the exception names that exact resource. For example, if the edit text
		// is missing, i is 2131362222 when control reaches the throw.
		int i = 2131362054;
		// Some children are only checked for presence and are not kept in the binding, but the
		// layout must still contain them.
		if (((ConstraintLayout) UiHelpers.findChildViewById(inflate, 2131362054)) != null) {
			i = 2131362129;
			if (((MaterialCardView) UiHelpers.findChildViewById(inflate, 2131362129)) != null) {
				i = 2131362133;
				CardView cardView = (CardView) UiHelpers.findChildViewById(inflate, 2131362133);
				if (cardView != null) {
					i = 2131362222;
					AppCompatEditText appCompatEditText = (AppCompatEditText) UiHelpers.findChildViewById(inflate, 2131362222);
					if (appCompatEditText != null) {
						i = 2131362367;
						if (((Group) UiHelpers.findChildViewById(inflate, 2131362367)) != null) {
							i = 2131362445;
							ImageView imageView = (ImageView) UiHelpers.findChildViewById(inflate, 2131362445);
							if (imageView != null) {
								i = 2131363061;
								if (((TextView) UiHelpers.findChildViewById(inflate, 2131363061)) != null) {
									i = 2131363083;
									TextView textView = (TextView) UiHelpers.findChildViewById(inflate, 2131363083);
									if (textView != null) {
										i = 2131363238;
										TextView textView2 = (TextView) UiHelpers.findChildViewById(inflate, 2131363238);
										if (textView2 != null) {
											// The inflated root is cast to ConstraintLayout
											// without a check, so the layout's root must be one.
											return new FragmentPhoneInputBinding((ConstraintLayout) inflate, cardView, appCompatEditText, imageView, textView, textView2);
										}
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
		// binding is nullable, so each access asserts it; calling initViews before a binding
		// exists throws NullPointerException.
		Intrinsics.checkNotNull(viewBinding);
		UiHelpers.setClickListener(((FragmentPhoneInputBinding) viewBinding).closeView, new ViewActionHandler(this, 0));
		ViewBinding viewBinding2 = this.binding;
		Intrinsics.checkNotNull(viewBinding2);
		((FragmentPhoneInputBinding) viewBinding2).subtitleView.setText((String) this.phoneNumber.getValue());
		ViewBinding viewBinding3 = this.binding;
		Intrinsics.checkNotNull(viewBinding3);
		((FragmentPhoneInputBinding) viewBinding3).editText.postDelayed(new TaskRunnable(4, this), 100L);
		ViewBinding viewBinding4 = this.binding;
		Intrinsics.checkNotNull(viewBinding4);
		UiHelpers.setClickListener(((FragmentPhoneInputBinding) viewBinding4).getCodeView, new ViewActionHandler(this, 1));
		ViewBinding viewBinding5 = this.binding;
		Intrinsics.checkNotNull(viewBinding5);
		((FragmentPhoneInputBinding) viewBinding5).getCodeView.setEnabled(false);
		ViewBinding viewBinding6 = this.binding;
		Intrinsics.checkNotNull(viewBinding6);
		((FragmentPhoneInputBinding) viewBinding6).editText.addTextChangedListener(new MultiTextWatcher(9, this));
		ViewBinding viewBinding7 = this.binding;
		Intrinsics.checkNotNull(viewBinding7);
		ConstraintLayout constraintLayout = ((FragmentPhoneInputBinding) viewBinding7).root;
		CallbackAdapter callbackAdapter = new CallbackAdapter(19, this);
		ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, callbackAdapter);
	}
}
