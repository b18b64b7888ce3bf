// Stand-in for the Tencent COS SDK, which no registry serves; what it does is in the class comment.
package com.tencent.cos.xml;

/**
 * Stand-in for the Tencent COS SDK (cloud object storage), which no registry serves: the service
 * settings, a region and the scheme. A bucket's address is https://BUCKET.cos.REGION.myqcloud.com;
 * the system property norrenex.cos.endpoint, or else norrenex.baseUrl, points every bucket at
 * another server instead (the app's server stand-in on this machine, which keeps the files).
 */
public final class CosXmlServiceConfig {
    public final String region;
    public final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    /** The address an object key of this bucket is written to. */
    public String objectUrl(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        String endpoint = System.getProperty("norrenex.cos.endpoint", System.getProperty("norrenex.baseUrl"));
        if (endpoint == null) {
            endpoint = (https ? "https://" : "http://") + bucket + ".cos." + region + ".myqcloud.com";
        }
        return (endpoint.endsWith("/") ? endpoint : endpoint + "/") + key;
    }

    public static final class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
