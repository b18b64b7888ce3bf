package app.image.encode;

/**
 * What an upload is for; code is the value of the upload-token request's invoker parameter.
 */
public enum ImageSource {
    ContainerCoverImage("ContainerCoverImage"),
    NoteImage("NoteImage"),
    NoteAudio("NoteAudio");

    public final String code;

    ImageSource(String code) {
        this.code = code;
    }
}
