/*
 * Signals a server response that the client could not read.
 */
package app.network.client;

public final class ParseException extends ApiException {
    public ParseException(String message) {
        super(message);
    }
}
