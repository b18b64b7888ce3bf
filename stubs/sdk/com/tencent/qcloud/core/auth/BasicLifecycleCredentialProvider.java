// Stand-in for the Tencent Cloud SDK core, which no registry serves; what it does is in the class comment.
package com.tencent.qcloud.core.auth;

/**
 * Stand-in for the Tencent Cloud SDK core, which no registry serves: gives the credentials that a
 * subclass fetches, and fetches new ones once those have expired.
 */
public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
