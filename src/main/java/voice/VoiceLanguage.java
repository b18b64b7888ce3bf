package voice;

/**
 * The language a text is read in: the original English text or its Chinese translation. Each has
 * its own group of voice types.
 */
public enum VoiceLanguage {
    English,
    Chinese
}
