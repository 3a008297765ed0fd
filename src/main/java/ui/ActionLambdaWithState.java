/*
 * Drives the code-login button by calling LoginScreen with the captured states, scope,
 * SessionManager and phone number. Variant 0 always requests a code. Variant 1 looks at sentState
 * first: if a code was already sent, it verifies the entered code, otherwise it requests one. This
 * lets one button serve both steps. Either way, the real work and all state changes happen inside
 * LoginScreen.
 */
package ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.courier.session.SessionManager;

import app.login.LoginScreen;

public final class ActionLambdaWithState implements Function0 {
    public final int variant;
    /**
     * Holds a Boolean that says whether a code has been sent. Only variant 1 reads it.
     */
    public final MutableState sentState;
    public final CoroutineScope scope;
    public final MutableState codeState;
    public final MutableState progressState;
    public final SessionManager sessionManager;
    public final String phoneNumber;
    public final MutableState errorState;
    /**
     * This is passed unchanged to requestCode, and neither body reads it here.
     */
    public final boolean canSend;
    public final MutableIntState countdownState;
    public final MutableIntState attemptsState;

    /**
     * A leading MutableState selects variant 1. A leading boolean selects variant 0.
     */
    public ActionLambdaWithState(MutableState sentState, CoroutineScope scope, MutableState codeState, MutableState progressState, SessionManager sessionManager, String phoneNumber, MutableState errorState, boolean canSend, MutableIntState countdownState, MutableIntState attemptsState) {
        variant = 1;
        this.sentState = sentState;
        this.scope = scope;
        this.codeState = codeState;
        this.progressState = progressState;
        this.sessionManager = sessionManager;
        this.phoneNumber = phoneNumber;
        this.errorState = errorState;
        this.canSend = canSend;
        this.countdownState = countdownState;
        this.attemptsState = attemptsState;
    }

    /**
     * Takes the same fields as the other constructor, but in a different order. Because the first
     * parameter types differ, overload resolution keeps the two constructors apart.
     */
    public ActionLambdaWithState(boolean canSend, CoroutineScope scope, MutableState sentState, MutableIntState countdownState, SessionManager sessionManager, String phoneNumber, MutableState progressState, MutableState errorState, MutableState codeState, MutableIntState attemptsState) {
        variant = 0;
        this.canSend = canSend;
        this.scope = scope;
        this.sentState = sentState;
        this.countdownState = countdownState;
        this.sessionManager = sessionManager;
        this.phoneNumber = phoneNumber;
        this.codeState = codeState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.attemptsState = attemptsState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                LoginScreen.requestCode(sentState, scope, progressState, errorState, sessionManager, phoneNumber, codeState, canSend, countdownState, attemptsState);
                return Unit.INSTANCE;
            default:
                // Unboxing here requires sentState to hold a non-null Boolean.
                boolean sent = ((Boolean) sentState.getValue()).booleanValue();
                if (sent) {
                    // The code is read from codeState at click time and passed as its own
                    // argument, along with codeState itself.
                    LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, (String) codeState.getValue());
                } else {
                    // This is the same call as variant 0, so before any code is sent the button
                    // acts as a request.
                    LoginScreen.requestCode(sentState, scope, progressState, errorState, sessionManager, phoneNumber, codeState, canSend, countdownState, attemptsState);
                }
                return Unit.INSTANCE;
        }
    }
}
