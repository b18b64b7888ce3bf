// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml.transfer;

/**
 * Stand-in for the Tencent COS SDK, which no registry serves: the transfer settings; the app only
 * takes the defaults, and this stand-in sends each object in one request.
 */
public final class TransferConfig {
    private TransferConfig() {
    }

    public static final class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
