/*
 * Four screen identifiers: login, profile, consent and home.
 */
package app.courier2;

public enum Screen {
    LOGIN,

    PROFILE,

    CONSENT,

    HOME
}
