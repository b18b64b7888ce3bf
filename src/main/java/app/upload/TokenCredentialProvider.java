/*
 * Credential provider for the COS client that turns one UploadTokenBean into session credentials:
 * each fetch builds them from the same stored token, using its ID, key, session token, start time
 * and expiry time.
 */
package app.upload;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public final class TokenCredentialProvider extends BasicLifecycleCredentialProvider{
  public final UploadTokenBean token;

  public TokenCredentialProvider(UploadTokenBean tokenBean ){
    token = tokenBean;
  }

  @Override
  public final QCloudLifecycleCredentials fetchNewCredentials(){
    UploadTokenBean tokenBean = token;
    return new SessionQCloudCredentials(tokenBean.getId(),tokenBean.getKey(),tokenBean.getToken(),tokenBean.getStartTime(),tokenBean.getExpireTime());
  }
}
