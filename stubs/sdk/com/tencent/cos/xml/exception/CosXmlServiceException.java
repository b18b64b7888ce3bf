// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.exception;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: the storage service refused the
 * request; statusCode is its HTTP status.
 */
public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
