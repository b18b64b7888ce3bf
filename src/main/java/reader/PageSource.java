package reader;

/**
 * Which page the reader shows: the parsed reading view or the origin page.
 */
public enum PageSource {
    Parsed,
    Origin
}
