package app.base

import app.util.ResponseResult
import com.norrenex.app.model.cos.UploadTokenBean
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Hands the outcome of one import upload to the thread waiting on latch: on success a result
 * whose data is the token's cloud path, on failure one with the error text and no data.
 */
class UploadLatchListener(
    private val resultRef: AtomicReference<ResponseResult<*>>,
    private val token: UploadTokenBean,
    private val latch: CountDownLatch,
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        resultRef.set(ResponseResult<Any>(token.path, null))
        latch.countDown()
    }

    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
        val error = clientException ?: serviceException
        resultRef.set(ResponseResult<Any>(null, error?.message ?: "上传失败"))
        latch.countDown()
    }
}
