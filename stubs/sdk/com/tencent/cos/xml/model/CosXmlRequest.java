// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.model;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: one request, the object key of a
 * bucket that it writes.
 */
public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
