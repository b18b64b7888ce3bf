/*
 * Wraps a single MultiPurposeHandler client in a final field.
 */
package app.upload2;

import app.transition.MultiPurposeHandler;

public final class ClientHolder {

    public final MultiPurposeHandler client;

    public ClientHolder(MultiPurposeHandler client) {
        this.client = client;
    }
}
