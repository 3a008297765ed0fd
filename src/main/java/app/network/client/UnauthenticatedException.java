/*
 * Signals that a request needs a signed-in session.
 */
package app.network.client;

public final class UnauthenticatedException extends ApiException {
    /**
     * getUserMessage recognizes only this shared instance.
     */
    public static final UnauthenticatedException UNAUTHENTICATED = new UnauthenticatedException("not authenticated");

    public UnauthenticatedException(String message) {
        super(message);
    }
}
