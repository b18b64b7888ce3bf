package bridge;

/**
 * A screen that receives the reader page's "norrenex" bridge messages.
 */
public interface JsHandler {
}
