/*
 * Wraps the I/O failure that kept a request from getting a response.
 */
package app.network.client;

import java.io.IOException;

public final class NetworkException extends ApiException {
    public final IOException cause;

    public NetworkException(IOException cause) {
        // The exception message is copied from the underlying I/O error.
        super(cause.getMessage());
        this.cause = cause;
    }
}
