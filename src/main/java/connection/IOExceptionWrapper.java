/*
 * Lets an IOException pass where checked exceptions cannot, holding it as the cause;
 * firstException stays fixed while lastException can be reassigned.
 */
package connection;

import java.io.IOException;

/**
 * Unchecked wrapper around an IOException.
 */
public final class IOExceptionWrapper extends RuntimeException {
    public final IOException firstException;
    public IOException lastException;

    public IOExceptionWrapper(IOException iOException) {
        super(iOException);
        this.firstException = iOException;
        this.lastException = iOException;
    }
}
