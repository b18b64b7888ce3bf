/*
 * Loads the saved search history for the current user from a named cache, where it is stored as a
 * JSON list. The list is parsed with one shared Gson and a list type taken from a TypeToken
 * subclass. The cache key includes the user id, so each account reads its own entry.
 */
package app.search;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.ui.search.SearchService$typeToken$1;

import app.account.ui.UserSession;
import app.adapter2.CacheDispatcher;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SearchHistoryStore {
    public static final SearchHistoryStore INSTANCE = new SearchHistoryStore();
    public static final CacheDispatcher historyCache = new CacheDispatcher("search_history");
    public static final Gson gson = new Gson();
    public static final Type searchListType = new SearchService$typeToken$1().getType();

    public static ArrayList loadHistory() {
        String jsonString = historyCache.getString2(historyKey(), "");
        // An empty entry returns a new empty list without calling Gson.
        if (jsonString.length() > 0) {
            Gson jsonConverter = gson;
            ArrayList fromJson = (ArrayList) jsonConverter.fromJson(jsonString, TypeToken.get(searchListType));
            // Gson returns null for JSON null, and that is mapped to an empty list too.
            return fromJson == null ? new ArrayList<>() : fromJson;
        }
        return new ArrayList<>();
    }

    public static String historyKey() {
        Object jsonConverter = UserSession.gson;
        UserVOV2 loginUser = UserSession.getUser();
        // With no signed-in user the concatenation appends the text null, so signed-out sessions
        // share the key search_history_listnull.
        return "search_history_list" + (loginUser != null ? loginUser.getId() : null);
    }
}
