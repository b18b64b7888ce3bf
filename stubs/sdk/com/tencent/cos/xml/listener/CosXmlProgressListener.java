// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.listener;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: told the bytes sent so far and the
 * total, while an upload runs.
 */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
