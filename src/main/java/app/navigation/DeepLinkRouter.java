/*
 * Maps deep-link strings to screens. navigate first tries openRoute, which shows a home-tab
 * fragment through HomeHelper.showFragment for nine known route strings. If openRoute returns
 * false, navigate asks the router's route map for a match and navigates with the application
 * context. Only when neither applies does it show the default toast. The static routes map holds a
 * Boolean per route string; openRoute reads the flag for the matched route from it and passes it
 * to showFragment.
 */
package app.navigation;


import app.audio.list.AudioListFragment;
import kotlin.collections.MapsKt;
import wastebasket.ContentListFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.router.Navigator;
import com.therouter.router.RouteMapKt;
import app.base.AppContext;
import app.ui.ToastUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.ui.favorite.FavoriteListFragment;
import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.ui.review.ReviewFragment;
import com.norrenex.app.ui.subscription.list.SubListFragment;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Used only through its static members.
 */
public abstract class DeepLinkRouter {

    /* Known routes, each with the flag passed on when its fragment is shown */
    public static final Object routes;

    static {
        // The twelve pairs are copied into a LinkedHashMap sized by mapCapacity(12), so iteration
        // follows the order listed here and the map does not need to grow while filling.
        Pair[] pairs = new Pair[12];
        Boolean yes = Boolean.TRUE;
        // Login, setting and tagList have entries here but no case in openRoute, so this class
        // never reads their flags, and navigating to them falls through to the route map.
        pairs[0] = new Pair("nl://login", yes);
        pairs[1] = new Pair("nl://setting", yes);
        pairs[2] = new Pair("nl://think/review", yes);
        Boolean no = Boolean.FALSE;
        pairs[3] = new Pair("nl://read/storageBox", no);
        pairs[4] = new Pair("nl://read/archived", no);
        pairs[5] = new Pair("nl://read/favorite", no);
        pairs[6] = new Pair("nl://read/highlight", no);
        pairs[7] = new Pair("nl://tagList", yes);
        pairs[8] = new Pair("nl://read/wastepaperBasket", yes);
        pairs[9] = new Pair("nl://think/note", no);
        pairs[10] = new Pair("nl://think/audio", no);
        pairs[11] = new Pair("nl://read/subscribe", no);
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(12));
        MapsKt.putAll(map, pairs);
        routes = map;
    }

    /* Opens the screen for a route: a feature tab, else a matched route, else shows a toast */
    public static void navigate(String path) {
        // A null path throws here before any lookup.
        Intrinsics.checkNotNullParameter(path, "path");
        // Tab routes are tried first, so a string that is both a tab route and in the router's map
        // opens as a tab.
        if (openRoute(path)) {
            return;
        }
        if (RouteMapKt.matchRouteMap(path) != null) {
            new Navigator(path).navigation(AppContext.getAppContext(), null);
            return;
        }
        // The path is neither a tab nor a registered route, so only the default toast is shown and
        // nothing navigates.
        ToastUtils.showDefaultToast();
    }

    /* Shows the fragment for a tab route; false if the route has no tab fragment */
    public static boolean openRoute(String route) {
        // Switches on hashCode for a quick dispatch, then each case confirms with equals, since
        // different strings can share a hash; a mismatch breaks out to return false. route must be
        // non-null, because hashCode is called on it directly.
        switch (route.hashCode()) {
            case -1965324587: {
                if (!route.equals("nl://read/wastepaperBasket")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                // A new fragment instance is created on every call rather than reused.
                ContentListFragment fragment = new ContentListFragment();
                // Each case reads its own key from routes and would fall back to true only if the
                // entry were missing. All nine keys are present, so the wastebasket and review
                // cases pass true and the other seven pass false.
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/wastepaperBasket");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case -1411374837: {
                if (!route.equals("nl://think/note")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                NoteListFragment fragment = new NoteListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://think/note");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case -814789155: {
                if (!route.equals("nl://think/audio")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                AudioListFragment fragment = new AudioListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://think/audio");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case -280356969: {
                if (!route.equals("nl://read/highlight")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                Annotation1stListFragment fragment = new Annotation1stListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/highlight");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case 355876557: {
                if (!route.equals("nl://read/storageBox")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                TempStorageListFragment fragment = new TempStorageListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/storageBox");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case 509531737: {
                if (!route.equals("nl://read/favorite")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                FavoriteListFragment fragment = new FavoriteListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/favorite");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case 915695661: {
                if (!route.equals("nl://read/subscribe")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                SubListFragment fragment = new SubListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/subscribe");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case 983795249: {
                if (!route.equals("nl://think/review")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                ReviewFragment fragment = new ReviewFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://think/review");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            case 2037400735: {
                if (!route.equals("nl://read/archived")) {
                    break;
                }
                boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                ArchiveListFragment fragment = new ArchiveListFragment();
                Boolean flag = (Boolean) ((Map) routes).get("nl://read/archived");
                HomeHelper.showFragment(fragment, flag != null ? flag.booleanValue() : true);
                return true;
            }
            default:
                break;
        }

        // Reached for any route without a tab case, including login, setting and tagList.
        return false;
    }

    /**
     * Opens the login route through the router's Navigator, skipping both openRoute and the route
     * map check.
     */
    public static void navigateToLogin() {
        new Navigator("nl://login").navigation(AppContext.getAppContext(), null);
    }
}
