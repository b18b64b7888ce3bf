/*
 * COS result listener for one upload: a failure goes to the request's source callback, and a
 * success, together with the token it used, goes to the request's sink.
 */
package app.upload;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import app.image.encode.ImageEncodeRequest;

public final class UploadResultListener implements CosXmlResultListener {
  public final ImageEncodeRequest callback;
  public final UploadTokenBean token;

  public UploadResultListener(ImageEncodeRequest request,UploadTokenBean tokenBean){
    callback = request;
    token = tokenBean;
  }

  @Override
  public final void onFail(CosXmlRequest request,CosXmlClientException clientE,CosXmlServiceException serviceE){
    if (clientE != null){
      clientE.printStackTrace();
    }
    if (serviceE != null){
      serviceE.printStackTrace();
    }
    // The client exception wins over the service exception; with neither, a generic Exception is
    // sent, so the callback always gets a non-null error.
    callback.source.invoke(clientE == null ? (serviceE == null ? new Exception("未知的对象存储错误") : serviceE) : clientE);
  }

  @Override
  public final void onSuccess(CosXmlRequest request,CosXmlResult result){
    // The result is cast to COSXMLUploadTaskResult before being handed on with the token.
    callback.sink.invoke((COSXMLUploadTask.COSXMLUploadTaskResult) result,token);
  }

}
