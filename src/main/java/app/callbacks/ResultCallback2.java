/*
 * Receives an OperationResult through a single onResult call.
 */
package app.callbacks;

public interface ResultCallback2 {
    void onResult(OperationResult result);
}
