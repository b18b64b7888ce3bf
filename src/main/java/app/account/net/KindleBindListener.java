package app.account.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of the Kindle binding request (IntegrationService.getKindleBinding): Retrofit's
 * Callback under the names that its implementation gives its two outcomes.
 */
public interface KindleBindListener extends Callback {
    void onKindleBindResponse(Call call, Response response);

    void onKindleBindFailure(Call call, Throwable e);

    @Override
    default void onResponse(Call call, Response response) {
        onKindleBindResponse(call, response);
    }

    @Override
    default void onFailure(Call call, Throwable t) {
        onKindleBindFailure(call, t);
    }
}
