package app.deeplink;

import mh.q_2;

public final class AppLinkTarget {
    public final int kind;

    public AppLinkTarget(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 2 names a package. Every other kind returns an empty string.
     */
    public String getPackageName() {
        switch (kind) {
            case 2:
                return "com.tencent.mm";
            default:
                return "";
        }
    }

    /**
     * Each kind checks the string against one scheme. Any kind outside 0–3 uses the last scheme.
     */
    public final boolean matchesScheme(String str) {
        switch (kind) {
            case 0:
                return q_2.q0(str, "bilibili://", false);
            case 1:
                return q_2.q0(str, "snssdk2606://", false);
            case 2:
                return q_2.q0(str, "weixin://", false);
            case 3:
                return q_2.q0(str, "xhsdiscover://", false);
            default:
                return q_2.q0(str, "zhihu://", false);
        }
    }
}
