/*
 * Hooks a WebView's page, request and navigation callbacks, with behaviour chosen by the variant
 * number given at construction and the owner cast to match it. Variant 0 serves a WebActivity: it
 * shows the page title when no title extra was supplied, and it catches the Notion integration
 * callback URL to report the result and close the activity. Variant 1 also intercepts requests: it
 * copies stored cookies onto API URLs and serves the chosen font from a local file. Every variant
 * other than 0 treats the owner as a ReaderWebFragment and routes clicked links to external apps,
 * in-app screens, reader or collection pages, or the browser.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adapter2.CacheDispatcher;
import app.base.AppServiceProvider;
import app.binding.WebActivityBinding;
import app.callbacks.DimenUtils;
import helpers.ContentUtils;
import app.deeplink.AppLinkTarget;
import app.deeplink.AppLinkTargets;
import app.font.FontManager;
import app.home.image.AppServices;
import app.net.CookieSpecs;
import app.notion.bind.NotionBindDialogFragment;
import app.notion.bind.NotionStatusCheck;
import kotlin.text.Regex;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.base.ui.WebActivity;
import com.norrenex.app.model.font_config.NlFont;

import androidx.viewbinding.ViewBinding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class AppWebViewClient extends WebViewClient {

    /**
     * Selects the branch in each callback: 0 is the WebActivity behaviour, 1 adds request
     * interception, and every non-zero value takes the reader-fragment navigation branch.
     */
    public final int variant;

    /**
     * Cast to WebActivity when variant is 0 and to ReaderWebFragment otherwise, so a mismatched
     * owner throws ClassCastException the first time that callback runs.
     */
    public final Object owner;

    public AppWebViewClient(int variant, Object owner) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Only variant 0 does extra work here; other variants just require a non-null url and
        // defer to the default handling.
        switch (this.variant) {
            case 0:
                super.onPageFinished(webView, url);
                WebActivity webActivity = (WebActivity) this.owner;
                String stringExtra = webActivity.getIntent().getStringExtra("title");
                // The header is filled from the page's own title only when the intent has no title
                // extra or an empty one; a non-empty extra leaves the header untouched here.
                if (stringExtra == null || stringExtra.length() == 0) {
                    ViewBinding viewBinding = webActivity.binding;
                    // Throws NullPointerException if the activity's binding is null when the page
                    // finishes loading.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                    ((WebActivityBinding) viewBinding).titleText.setText(webView != null ? webView.getTitle() : null);
                    return;
                }
                return;
            default:
                // A null url from the WebView throws NullPointerException here before the default
                // handling runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse webResourceResponse;
        try {
            // Only variant 1 intercepts; every other variant gets the default handling, which
            // returns null so the WebView fetches the resource itself.
            switch (this.variant) {
                case 1:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
                    String requestUrl = request.getUrl().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
                    // Case-sensitive substring test, so any URL that contains the API URL anywhere
                    // gets the stored cookies copied onto it.
                    if (StringsKt.contains(requestUrl, ContentUtils.getApiUrl(), false)) {
                        CookieSpecs.cookieSpec.getClass();
                        String host = request.getUrl().getHost();
                        if (host == null) {
                            host = "";
                        }
                        // The key is the host with its first label dropped, e.g. "api.host.com"
                        // gives "host.com"; a host with no dot is used whole, and a missing host
                        // gives "".
                        String cookieKey = StringsKt.substringAfter(host, ".", host);
                        CacheDispatcher cacheDispatcher = CookieSpecs.cookieSpec;
                        cacheDispatcher.getClass();
                        // The stored cookie strings for that key, or an empty set when the key is
                        // absent or the preference returns null.
                        Set<String> stringSet = cacheDispatcher.getPrefs().getStringSet(cookieKey, EmptySet.INSTANCE);
                        if (stringSet == null) {
                            stringSet = EmptySet.INSTANCE;
                        }
                        // Joins the cookies with "; " and no length limit, e.g. {"a=1", "b=2"}
                        // becomes "a=1; b=2", and sets them for this URL; the request itself is
                        // not answered here and carries on to the font check below.
                        CookieManager.getInstance().setCookie(request.getUrl().toString(), CollectionsKt.joinToString(stringSet, "; ", "", "", -1, "...", null));
                    }
                    // The font check runs for every URL, including API URLs that just had their
                    // cookies set.
                    String fontUrl = request.getUrl().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fontUrl, "toString(...)");
                    if (StringsKt.startsWith(fontUrl, "local:///Fonts/", false)) {
                        // The id of the saved font family, or "def" when none has been saved.
                        String currentFontId = FontManager.prefs.getString2("current_font_family", "def");
                        ArrayList arrayList = FontManager.fonts;
                        Iterator it = arrayList.iterator();
                        NlFont nlFont;
                        // falls back to the first font when the saved one is not in the list
                        do {
                            if (!it.hasNext()) {
                                // An empty font list makes get(0) throw IndexOutOfBoundsException,
                                // which escapes through the catch below.
                                Object first = arrayList.get(0);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                                nlFont = (NlFont) first;
                                break;
                            }
                            Object next = it.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            nlFont = (NlFont) next;
                        } while (!kotlin.jvm.internal.Intrinsics.areEqual(nlFont.getId(), currentFontId));
                        // For the default font nothing is served, and the WebView loads the font
                        // URL itself.
                        if (nlFont.isDefault()) {
                            return null;
                        }
                        // When the font file cannot be opened, null is returned so the WebView
                        // handles the request itself.
                        FileInputStream fontStream;
                        try {
                            fontStream = new FileInputStream(nlFont.getFile());
                        } catch (FileNotFoundException e) {
                            return null;
                        }
                        // The file stream is handed to the WebView, which reads the font bytes
                        // from it; the encoding is left null because the body is binary.
                        WebResourceResponse webResourceResponse2 = new WebResourceResponse("application/x-font-ttf", null, fontStream);
                        final HashMap map = new HashMap();
                        // A response built with this constructor has no header map, so one has to
                        // be set here before the puts below, or getResponseHeaders would be null
                        // and the checks would throw.
                        webResourceResponse2.setResponseHeaders(map);
                        Map<String, String> responseHeaders = webResourceResponse2.getResponseHeaders();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(responseHeaders, "getResponseHeaders(...)");
                        responseHeaders.put("Access-Control-Allow-Origin", StringsKt.trimEnd(ContentUtils.getBaseUrl(), '/'));
                        Map<String, String> responseHeaders2 = webResourceResponse2.getResponseHeaders();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(responseHeaders2, "getResponseHeaders(...)");
                        responseHeaders2.put("Access-Control-Allow-Credentials", "true");
                        Map<String, String> responseHeaders3 = webResourceResponse2.getResponseHeaders();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(responseHeaders3, "getResponseHeaders(...)");
                        responseHeaders3.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE, HEAD");
                        Map<String, String> responseHeaders4 = webResourceResponse2.getResponseHeaders();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(responseHeaders4, "getResponseHeaders(...)");
                        // Lets the browser cache the preflight result for 3600 seconds, which is
                        // one hour.
                        responseHeaders4.put("Access-Control-Max-Age", "3600");
                        Map<String, String> responseHeaders5 = webResourceResponse2.getResponseHeaders();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(responseHeaders5, "getResponseHeaders(...)");
                        responseHeaders5.put("Access-Control-Allow-Headers", "access-control-allow-origin, authority, content-type, version-info, X-Requested-With");
                        webResourceResponse = webResourceResponse2;
                    } else {
                        // URLs outside the font path go to the default handling, which returns
                        // null so the WebView loads them normally.
                        webResourceResponse = super.shouldInterceptRequest(view, request);
                    }
                    return webResourceResponse;
                default:
                    return super.shouldInterceptRequest(view, request);
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged to the WebView instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String collectionId = null;
        Object matchedTarget;
        Object matchedTarget2;
        // Both arguments are checked for every variant, so a null throws before any branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        switch (this.variant) {
            case 0:
                Uri url = request.getUrl();
                String urlString = url.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
                // Variant 0 handles only this callback prefix; every other URL leaves the switch
                // and the WebView loads it as usual.
                if (StringsKt.startsWith(urlString, "exampleapp://integration/notion", false)) {
                    WebActivity webActivity = (WebActivity) this.owner;
                    String path = url.getPath();
                    // The path is checked in order: empty, then "failed", then "finished"; e.g.
                    // ".../notion/finished" starts a status check, and a path matching none of
                    // these only closes the activity.
                    if (path == null || path.length() == 0) {
                        ToastUtils.showWarningToast("PATH EMPTY");
                    } else if (StringsKt.contains(path, "failed", false)) {
                        ToastUtils.showWarningToast("授权失败");
                    } else if (StringsKt.contains(path, "finished", false)) {
                        // The check runs off the main thread, and only when a bind dialog is
                        // stored in AppServices.dataStore.
                        NotionBindDialogFragment notionBindDialogFragment = AppServices.dataStore;
                        if (notionBindDialogFragment != null) {
                            ResponseUtils.runInBackground(new NotionStatusCheck(notionBindDialogFragment, 0));
                        }
                    }
                    // The activity closes for every callback URL, and returning true keeps the
                    // WebView from loading that URL.
                    webActivity.finish();
                    return true;
                }
                break;
            default:
                // Every variant other than 0 takes this branch, so for those variants the owner
                // has to be a ReaderWebFragment.
                Log.i("WebFragment", "shouldOverrideUrlLoading: " + request.getUrl());
                ReaderWebFragment readerWebFragment = (ReaderWebFragment) this.owner;
                AppLinkTargets appLinkTargets = (AppLinkTargets) readerWebFragment.loader.getValue();
                String targetUrl = request.getUrl().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(targetUrl, "toString(...)");
                appLinkTargets.getClass();
                ArrayList targets = appLinkTargets.targets;
                int targetCount = targets.size();
                matchedTarget = null;
                // The first target, in list order, whose scheme matches the URL wins.
                for (int index = 0; index < targetCount; index++) {
                    Object candidate = targets.get(index);
                    if (((AppLinkTarget) candidate).matchesScheme(targetUrl)) {
                        matchedTarget = candidate;
                        break;
                    }
                }
                // A URL claimed by a link target is always consumed (true is returned), whether or
                // not an app gets launched.
                if (matchedTarget != null) {
                    AppLinkTargets appLinkTargets2 = (AppLinkTargets) readerWebFragment.loader.getValue();
                    appLinkTargets2.getClass();
                    String targetUrl2 = request.getUrl().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(targetUrl2, "toString(...)");
                    ArrayList targets2 = appLinkTargets2.targets;
                    int targetCount2 = targets2.size();
                    matchedTarget2 = null;
                    for (int index2 = 0; index2 < targetCount2; index2++) {
                        Object candidate2 = targets2.get(index2);
                        if (((AppLinkTarget) candidate2).matchesScheme(targetUrl2)) {
                            matchedTarget2 = candidate2;
                            break;
                        }
                    }
                    AppLinkTarget appLinkTarget = (AppLinkTarget) matchedTarget2;
                    if (appLinkTarget != null) {
                        // Without a user gesture, such as a script redirect, the URL is swallowed
                        // silently and no app is opened.
                        if (!request.hasGesture()) {
                            return true;
                        }
                        Context context = view.getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        String externalUrl = request.getUrl().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(externalUrl, "toString(...)");
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(externalUrl));
                            // An empty package name leaves the intent implicit so the system picks
                            // the handler; otherwise the intent is pinned to that package.
                            if (appLinkTarget.getPackageName().length() > 0) {
                                intent.setPackage(appLinkTarget.getPackageName());
                            }
                            intent.addFlags(268435456);
                            context.startActivity(intent);
                            return true;
                        } catch (Exception unused) {
                            ToastUtils.showToastWithIcon(-1, "跳转失败");
                            return true;
                        }
                    }
                    return true;
                }
                List<String> pathSegments = request.getUrl().getPathSegments();
                // URLs with fewer than two path segments skip the in-app path checks.
                if (pathSegments.size() < 2) {
                    pathSegments = null;
                }
                if (pathSegments != null) {
                    String firstSegment = (String) pathSegments.get(0);
                    String secondSegment = (String) pathSegments.get(1);
                    // Only the first two segments are compared, so "/thinking/memo" and
                    // "/thinking/memo/x" both open the memo screen, and only while the fragment is
                    // attached.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(firstSegment, "thinking") && kotlin.jvm.internal.Intrinsics.areEqual(secondSegment, "memo")) {
                        ResponseUtils.runIfAttached(readerWebFragment, new AppServiceProvider(28));
                        return true;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(firstSegment, "reading") && kotlin.jvm.internal.Intrinsics.areEqual(secondSegment, "storage-box")) {
                        ResponseUtils.runIfAttached(readerWebFragment, new AppServiceProvider(29));
                        return true;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(firstSegment, "reading") && kotlin.jvm.internal.Intrinsics.areEqual(secondSegment, "archived")) {
                        ResponseUtils.runIfAttached(readerWebFragment, new ServiceProvider(0));
                        return true;
                    }
                }
                String readerUrl = request.getUrl().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readerUrl, "toString(...)");
                // A cheap substring test comes first; the regex then needs exactly 24 letters or
                // digits after "reader/", and an id shorter than that falls through to the
                // collection and browser checks.
                if (StringsKt.contains(readerUrl, ContentUtils.getBaseUrl().concat("reader"), false)) {
                    // The pattern is not anchored at its end, so a longer id yields only its first
                    // 24 characters.
                    Pattern patternCompile = Pattern.compile("reader/([a-zA-Z0-9]{24})");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    String readerUrl2 = request.getUrl().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readerUrl2, "toString(...)");
                    Matcher matcher = patternCompile.matcher(readerUrl2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    MatchResult readerMatch = new Regex(patternCompile.pattern()).find(readerUrl2, 0);
                    // Group 1 is the id itself; with no match the id stays null and this branch is
                    // skipped.
                    String contentId = readerMatch != null ? (String) CollectionsKt.getOrNull(readerMatch.getGroupValues(), 1) : null;
                    if (contentId != null && !StringsKt.isBlank(contentId)) {
                        // The raw query is passed on unchanged, and as "" when the URL has none.
                        String query = request.getUrl().getQuery();
                        if (query == null) {
                            query = "";
                        }
                        String queryParameter = request.getUrl().getQueryParameter("superType");
                        // SUPER_RICH_TEXT content first needs its card info fetched off the main
                        // thread; any other type opens the note directly while the fragment is
                        // attached.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(queryParameter, "SUPER_RICH_TEXT")) {
                            ResponseUtils.runInBackground(new DeferredAction(contentId, readerWebFragment, query));
                        } else {
                            ResponseUtils.runIfAttached(readerWebFragment, new DeferredAction(readerWebFragment, contentId, query));
                        }
                        return true;
                    }
                }
                String collectionUrl = request.getUrl().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionUrl, "toString(...)");
                // Same scheme as the reader check: the substring test first, then a 24-character
                // alphanumeric id after "collection/".
                if (StringsKt.contains(collectionUrl, ContentUtils.getBaseUrl().concat("collection"), false)) {
                    Pattern patternCompile2 = Pattern.compile("collection/([a-zA-Z0-9]{24})");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                    String collectionUrl2 = request.getUrl().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionUrl2, "toString(...)");
                    Matcher matcher2 = patternCompile2.matcher(collectionUrl2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher2, "matcher(...)");
                    MatchResult collectionMatch = new Regex(patternCompile2.pattern()).find(collectionUrl2, 0);
                    if (collectionMatch != null) {
                        collectionId = (String) CollectionsKt.getOrNull(collectionMatch.getGroupValues(), 1);
                    }
                    // A matching id opens the collection screen while the fragment is attached; a
                    // match with no id falls through.
                    if (collectionId != null && !StringsKt.isBlank(collectionId)) {
                        ResponseUtils.runIfAttached(readerWebFragment, new WidgetActionTask(readerWebFragment, 1, collectionId));
                        return true;
                    }
                }
                // Only clicks by the user in the main frame are sent to the browser; subframe
                // loads and script navigation stay in the WebView.
                if (request.isForMainFrame() && request.hasGesture()) {
                    String scheme = request.getUrl().getScheme();
                    if (scheme == null) {
                        scheme = "";
                    }
                    // The scheme must equal "http" or "https" exactly; any other scheme, or a
                    // missing one (treated as ""), falls through to the default handling.
                    if (scheme.equals("http") || scheme.equals("https")) {
                        String pageUrl = request.getUrl().toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageUrl, "toString(...)");
                        Context contextRequireContext = readerWebFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        DimenUtils.openUrl(contextRequireContext, pageUrl, "");
                        return true;
                    }
                }
                break;
        }
        // The default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the method
        // never returns normally, and its return type only lets callers write "throw".
        throw (T) thrown;
    }
}
