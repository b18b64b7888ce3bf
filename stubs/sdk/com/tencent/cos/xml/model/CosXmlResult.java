// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.model;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: what a finished request gives, the
 * service's HTTP status and the address of the object.
 */
public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
