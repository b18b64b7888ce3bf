/*
 * One deep-link target identified by an integer kind. matchesScheme tests, case-sensitively,
 * whether a URL starts with that kind's scheme prefix. getPackageName returns a package name only
 * for kind 2 and an empty string for every other kind.
 */
package app.deeplink;

import kotlin.text.StringsKt;

public final class AppLinkTarget {
    public final int kind;

    public AppLinkTarget(int kind) {
        this.kind = kind;
    }

    public String getPackageName() {
        switch (kind) {
            case 2:
                return "com.tencent.mm";
            default:
                return "";
        }
    }

    public final boolean matchesScheme(String str) {
        switch (kind) {
            case 0:
                return StringsKt.startsWith(str, "bilibili://", false);
            case 1:
                return StringsKt.startsWith(str, "snssdk2606://", false);
            case 2:
                return StringsKt.startsWith(str, "weixin://", false);
            case 3:
                return StringsKt.startsWith(str, "xhsdiscover://", false);
            // Kind 4 and any unknown kind share this final scheme.
            default:
                return StringsKt.startsWith(str, "zhihu://", false);
        }
    }
}
