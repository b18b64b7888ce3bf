// Stand-in for the Tencent Cloud SDK core, which no registry serves; what it does is in the class comment.
package com.tencent.qcloud.core.auth;

/**
 * Stand-in for the Tencent Cloud SDK core, which no registry serves: credentials that hold for a
 * span of time (start and expiry in seconds, or in milliseconds where the issuer gives those).
 */
public abstract class QCloudLifecycleCredentials {
    public abstract String getSecretId();

    public abstract String getSecretKey();

    /** The session token sent with each request, or null. */
    public abstract String getSecurityToken();

    public abstract long getStartTime();

    public abstract long getExpireTime();

    /** Whether these credentials still hold now; an expiry past year 5000 in seconds is taken as milliseconds. */
    public boolean isValid() {
        long now = System.currentTimeMillis();
        return (getExpireTime() > 100_000_000_000L ? now : now / 1000) < getExpireTime();
    }
}
