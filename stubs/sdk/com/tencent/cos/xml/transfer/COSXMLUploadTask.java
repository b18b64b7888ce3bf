// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: one object upload, an HTTP PUT of
 * the bytes or the file to the bucket's address for the key (see CosXmlServiceConfig), signed
 * with the provider's current credentials: the secret id, an HMAC-SHA1 of the method, the key and
 * the credentials' time span under the secret key, and the session token.
 */
public final class COSXMLUploadTask extends COSXMLTask {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private COSXMLUploadTask(CosXmlRequest request) {
        super(request);
    }

    static COSXMLUploadTask start(CosXmlSimpleService service, String bucket, String cosPath, byte[] data, File file) {
        COSXMLUploadTask task = new COSXMLUploadTask(new CosXmlRequest(bucket, cosPath));
        WORKERS.execute(() -> task.run(service, data, file));
        return task;
    }

    private void run(CosXmlSimpleService service, byte[] data, File file) {
        HttpURLConnection connection = null;
        try {
            String url = service.config.objectUrl(request.bucket, request.cosPath);
            QCloudLifecycleCredentials credentials = service.credentialProvider.getCredentials();
            long length = data != null ? data.length : file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Authorization", authorization(credentials, new URL(url).getPath()));
            if (credentials.getSecurityToken() != null) {
                connection.setRequestProperty("x-cos-security-token", credentials.getSecurityToken());
            }
            try (InputStream in = data != null ? new ByteArrayInputStream(data) : new FileInputStream(file);
                 OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    sent += n;
                    progress(sent, length);
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String message = error == null ? "" : new String(error.readAllBytes(), StandardCharsets.UTF_8);
                finish(null, null, new CosXmlServiceException(status, message));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = status;
            result.accessUrl = url;
            result.eTag = connection.getHeaderField("ETag");
            finish(result, null, null);
        } catch (Exception e) {
            finish(null, new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * This stub signs the method, the path and the key time directly under the secret key and
     * sends only q-sign-algorithm, q-ak, q-key-time and q-signature. The COS SDK instead first
     * derives a sign key as an HMAC-SHA1 of the key time, then signs a string that holds a SHA-1
     * of the request's method, path, parameters and headers. It also sends q-sign-time,
     * q-header-list and q-url-param-list.
     */
    private static String authorization(QCloudLifecycleCredentials credentials, String path) throws Exception {
        String keyTime = credentials.getStartTime() + ";" + credentials.getExpireTime();
        String toSign = "put\n" + URLEncoder.encode(path, "UTF-8") + "\n" + keyTime + "\n";
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credentials.getSecretKey().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder signature = new StringBuilder();
        for (byte b : mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b));
        }
        return "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId() + "&q-key-time=" + keyTime + "&q-signature=" + signature;
    }

    /** What a finished upload gives. */
    public static final class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
