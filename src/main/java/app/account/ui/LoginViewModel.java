/*
 * Wraps an AccountRepository in a ViewModel. Each method sends a request through one of the
 * repository's service objects and hands back a MutableLiveData made by MathUtils.toLiveData.
 */
package app.account.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.IntegrationService;
import app.api.UserApi;
import app.network.MathUtils;
import app.profile.ProfileInstallHelper;

import com.norrenex.app.model.user.PhoneLoginBody;

import kotlin.jvm.internal.Intrinsics;
import repository.AccountRepository;

public final class LoginViewModel extends ViewModel {

    public final AccountRepository repository = new AccountRepository(8);

    /**
     * Two requests go out. The integration service's binding query is enqueued with its own
     * ProfileInstallHelper callback and is not part of the result. The returned LiveData carries
     * only the getUserInfo call, which VerifyCodeCallback uses to refresh the session user.
     */
    public final MutableLiveData logout() {
        AccountRepository repository = this.repository;
        ((IntegrationService) repository.integrationService)
                .getKindleBinding()
                .enqueue(new ProfileInstallHelper(17));
        return MathUtils.toLiveData(((UserApi) repository.userApi).getUserInfo());
    }

    public final MutableLiveData sendPhoneCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        AccountRepository repository = this.repository;
        repository.getClass();
        // Sends no code yet and sets the flag to true; loginByPhone sends the same body shape with
        // false, to a different endpoint.
        return MathUtils.toLiveData(
                ((UserApi) repository.userApi).verifyBindPhone(new PhoneLoginBody(phoneNumber, null, true, "+86")));
    }

    public final MutableLiveData loginByPhone(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        AccountRepository repository = this.repository;
        repository.getClass();
        return MathUtils.toLiveData(
                ((UserApi) repository.userApi).verifyPhoneLogin(new PhoneLoginBody(phoneNumber, null, false, "+86")));
    }
}
