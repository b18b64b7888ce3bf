package app.account.ui;

import androidx.lifecycle.MutableLiveData;

import app.adapter2.CacheDispatcher;
import app.net.CookieSpecs;
import app.ui.ServiceProvider;
import com.norrenex.app.model.user.UserLoginStateVOV2;
import com.norrenex.app.model.user.UserVOV2;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import space.SpaceCacheKeys;

/**
 * Process-wide login state. It keeps an in-memory UserLoginStateVOV2 backed by JSON in the
 * "user_info" preferences, plus LiveData for the current user.
 */
public final class UserSession {
    public static UserLoginStateVOV2 cachedLoginState;
    public static final CacheDispatcher preferences;
    public static final Gson gson = new Gson();
    public static final MutableLiveData userLiveData = new MutableLiveData();

    /**
     * The supplier of the network settings (variant 17) that the session's requests go through;
     * the personal page reads it before it observes the user.
     */
    public static final ServiceProvider provider = new ServiceProvider(17);

    /** The "user_info" store under the names other screens read it by. */
    public static final CacheDispatcher store;
    public static final CacheDispatcher prefs;

    static {
        CacheDispatcher cacheDispatcher = new CacheDispatcher("user_info");
        preferences = cacheDispatcher;
        store = cacheDispatcher;
        prefs = cacheDispatcher;
    }

    /** The user of the session; null until getLoginState or saveLoginState fills it. */
    public static UserVOV2 currentUser() {
        return getUser();
    }

    /** Saves a refreshed user into the stored login state (see updateUser). */
    public static void saveUser(UserVOV2 user) {
        updateUser(user);
    }

    /** The account is gone (deleted or unbound): the stored session ends. */
    public static void onUnbindSuccess() {
        clearSession();
    }

    public static void clearSession() {
        // Clears the in-memory copy and three preference stores. userLiveData is not touched and
        // keeps its last value.
        cachedLoginState = null;
        preferences.clearPrefs();
        CookieSpecs.cookieSpec.clearPrefs();
        SpaceCacheKeys.spaceListCache.clearPrefs();
    }

    public static boolean isKindleBound() {
        return preferences.getPrefs().getBoolean("kindle_bind", false);
    }

    /**
     * Loads lazily from preferences; a missing or empty entry gives null. A null result is not
     * cached, so the next call reads preferences again.
     */
    public static UserLoginStateVOV2 getLoginState() {
        if (cachedLoginState == null) {
            // the stored JSON is keyed by the class's simple name
            String simpleName =
                    Reflection.getOrCreateKotlinClass(UserLoginStateVOV2.class).getSimpleName();
            Intrinsics.checkNotNull(simpleName);
            String json = preferences.getString2(simpleName, "");
            if (json.length() <= 0) {
                json = null;
            }
            cachedLoginState = json != null ? (UserLoginStateVOV2) gson.fromJson(json, UserLoginStateVOV2.class) : null;
        }
        return cachedLoginState;
    }

    /**
     * Reads only the in-memory copy. Until getLoginState or saveLoginState fills it, this returns
     * null even if preferences hold a state.
     */
    public static UserVOV2 getUser() {
        UserLoginStateVOV2 userLoginStateVOV2 = cachedLoginState;
        if (userLoginStateVOV2 != null) {
            return userLoginStateVOV2.getUser();
        }
        return null;
    }

    public static void saveLoginState(UserLoginStateVOV2 userLoginStateVOV2) {
        Intrinsics.checkNotNullParameter(userLoginStateVOV2, "state");
        cachedLoginState = userLoginStateVOV2;
        // a new session: the spaces cached for the one before are not this user's
        SpaceCacheKeys.spaceListCache.clearPrefs();
        String simpleName =
                Reflection.getOrCreateKotlinClass(UserLoginStateVOV2.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        String json = gson.toJson(userLoginStateVOV2);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        preferences.putString2(simpleName, json);
        // LiveData.setValue must be called on the main thread, so saveLoginState and updateUser
        // inherit that rule.
        userLiveData.setValue(userLoginStateVOV2.getUser());
    }

    public static void updateUser(UserVOV2 userVOV2) {
        Intrinsics.checkNotNullParameter(userVOV2, "user");
        UserLoginStateVOV2 loginState = getLoginState();
        // Without a stored state the update is dropped, not saved as a new login state.
        if (loginState == null) {
            return;
        }
        loginState.setUser(userVOV2);
        saveLoginState(loginState);
    }
}
