// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.exception;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: a failure on this side (the file,
 * the credentials or the connection), before the service answered.
 */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
