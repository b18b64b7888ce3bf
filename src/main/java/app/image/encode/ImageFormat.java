package app.image.encode;

/**
 * The format of a file sent to the cloud store; code is the value of the upload-token request's
 * format parameter.
 */
public enum ImageFormat {
    jpeg("jpeg"),
    m4a("m4a");

    public final String code;

    ImageFormat(String code) {
        this.code = code;
    }
}
