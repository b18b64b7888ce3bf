/*
 * Callback that receives one MoreItem as the result of an operation.
 */
package app.callbacks;

import app.note.edit.MoreItem;

public interface ResultCallback {
    void onResult(MoreItem result);
}
