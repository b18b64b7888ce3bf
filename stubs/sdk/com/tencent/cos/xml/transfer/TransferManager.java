// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

import java.io.File;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: starts uploads of bytes or of a
 * file to a bucket's key; each runs at once in the background and tells its listeners the outcome.
 */
public final class TransferManager {
    public final CosXmlSimpleService service;
    public final TransferConfig config;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] data) {
        return COSXMLUploadTask.start(service, bucket, cosPath, data, null);
    }

    /** uploadId names an interrupted upload to go on with; this stand-in always sends it whole. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return COSXMLUploadTask.start(service, bucket, cosPath, null, new File(srcPath));
    }
}
