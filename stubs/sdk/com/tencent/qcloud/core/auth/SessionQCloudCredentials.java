// Stand-in for the Tencent Cloud SDK core, which no registry serves; what it does is in the class comment.
package com.tencent.qcloud.core.auth;

/**
 * Stand-in for the Tencent Cloud SDK core, which no registry serves: temporary credentials that a
 * server issued, a secret id and key with a session token, from startTime to expiredTime.
 */
public final class SessionQCloudCredentials extends QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getSecurityToken() {
        return token;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getExpireTime() {
        return expiredTime;
    }
}
