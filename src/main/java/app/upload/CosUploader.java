/*
 * Uploads an image to Tencent COS for an ImageEncodeRequest. upload first fetches a temporary
 * token from the upload-token service and builds a COS client whose credentials come from that
 * token. It then sends either a compressed in-memory bitmap or the local file named by
 * request.name to the token's path. Errors before the upload starts go to request.source; the
 * upload's own outcome goes to an UploadResultListener.
 */
package app.upload;

import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;

import app.api.UploadTokenService;
import app.base.AppContext;
import app.base.AppServiceProvider;
import app.image.encode.ImageEncodeRequest;
import app.image.encode.ImageFormat;
import app.image.encode.ImageSource;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

public abstract class CosUploader{
  /**
   * The token service is created on first use and then shared.
   */
  public static final Lazy tokenService=kotlin.LazyKt.lazy(new AppServiceProvider(17));
  public static final CosXmlServiceConfig serviceConfig;
  static{
    // Built once when the class loads and shared by every upload: HTTPS with a fixed region.
    CosXmlServiceConfig builder=new CosXmlServiceConfig.Builder().setRegion("ap-nanjing").isHttps(true).builder();
    serviceConfig=builder;
  }

  public static void upload(ImageEncodeRequest request, boolean isFile) {
    Function1 function1 = request.source;
    ImageSource level = request.quality;
    ImageFormat imageFormat = request.format;
    ResponseResult tokenResult;

    // isFile chooses the file token endpoint; both endpoints take the format code and quality
    // code.
    if (isFile) {
      tokenResult = ResponseUtils.parseDataResponse(((UploadTokenService) tokenService.getValue()).getFileUploadToken(imageFormat.code, level.code));
    } else {
      tokenResult = ResponseUtils.parseDataResponse(((UploadTokenService) tokenService.getValue()).getUploadToken(imageFormat.code, level.code));
    }

    // With no token, the error message, or the fallback text when it is null, goes to the error
    // callback and nothing is uploaded.
    if (tokenResult.hasNoData()) {
      String message = tokenResult.error;
      function1.invoke(new Exception(message != null ? message : "服务器获取 token 失败"));
      return;
    }

    UploadTokenBean token = (UploadTokenBean) tokenResult.data;

    // Each call builds a new client and TransferManager, bound to that call's token.
    CosXmlSimpleService cosXmlService = new CosXmlSimpleService(
            AppContext.getAppContext(),
            serviceConfig,
            new TokenCredentialProvider(token)
    );

    TransferConfig config = new TransferConfig.Builder().build();
    TransferManager transferManager = new TransferManager(cosXmlService, config);

    // production builds upload to the production bucket instead
    String bucketName = "example-test-APPID";

    COSXMLTask task;
    Bitmap bitmap = request.bitmap;

    if (bitmap != null) {
      // a bitmap is compressed in memory and uploaded as bytes
      try {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat;

        // Chosen by enum position: 0 is JPEG, 1 is PNG, and 2 and 3 are rejected through the
        // callback.
        switch (imageFormat.ordinal()) {
          case 0:
            compressFormat = Bitmap.CompressFormat.JPEG;
            break;
          case 1:
            compressFormat = Bitmap.CompressFormat.PNG;
            break;
          case 2:
          case 3:
            function1.invoke(new Exception("音频格式不支持 bitmap 上传"));
            return;
          default:
            // Thrown inside the try, so an unexpected format also reaches the callback through the
            // catch instead of escaping.
            throw new NoWhenBranchMatchedException();
        }

        // Quality 95 only affects JPEG; PNG compression ignores it.
        bitmap.compress(compressFormat, 95, outputStream);
        outputStream.flush();
        byte[] data = outputStream.toByteArray();
        outputStream.close();

        // The object key comes from the token's path.
        task = transferManager.upload(AppContext.isProductEnv() ? "example-prod-APPID" : bucketName, token.getPath(), data);
      } catch (Exception e) {
        function1.invoke(e);
        return;
      }
    } else {
      // request.name is the local file path; a null upload ID starts a new upload rather than
      // resuming one.
      task = transferManager.upload(AppContext.isProductEnv() ? "example-prod-APPID" : bucketName, token.getPath(), request.name, null);
    }

    // No progress listener is set; only the result listener reports back.
    task.setCosXmlProgressListener(null);
    task.setCosXmlResultListener(new UploadResultListener(request, token));
  }

}
