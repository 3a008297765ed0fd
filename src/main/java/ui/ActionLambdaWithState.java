package ui;

import E3.z;

import H.d0_2;
import H.h0_2;

import d4.u_2;

import app.courier.session.SessionManager;

import app.login.LoginScreen;

/**
 * Button action for the code step. Variant 0 always requests a code. Variant 1 verifies when a
 * code was already sent and requests one otherwise.
 */
public final class ActionLambdaWithState implements R3.a_2 {
    public final int variant;
    public final d0_2 sentState;
    public final u_2 scope;
    public final d0_2 codeState;
    public final d0_2 progressState;
    public final SessionManager sessionManager;
    public final String phoneNumber;
    public final d0_2 errorState;
    public final boolean flag;
    public final h0_2 countdownState;
    public final h0_2 attemptsState;

    /**
     * A leading d0_2 selects variant 1. A leading boolean selects variant 0.
     */
    public ActionLambdaWithState(d0_2 sentState, u_2 scope, d0_2 codeState, d0_2 progressState, SessionManager sessionManager, String phoneNumber, d0_2 errorState, boolean flag, h0_2 countdownState, h0_2 attemptsState) {
        variant = 1;
        this.sentState = sentState;
        this.scope = scope;
        this.codeState = codeState;
        this.progressState = progressState;
        this.sessionManager = sessionManager;
        this.phoneNumber = phoneNumber;
        this.errorState = errorState;
        this.flag = flag;
        this.countdownState = countdownState;
        this.attemptsState = attemptsState;
    }

    public ActionLambdaWithState(boolean flag, u_2 scope, d0_2 sentState, h0_2 countdownState, SessionManager sessionManager, String phoneNumber, d0_2 codeState, d0_2 progressState, d0_2 errorState, h0_2 attemptsState) {
        variant = 0;
        this.flag = flag;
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
    public final Object a() {
        switch (variant) {
            case 0:
                LoginScreen.requestCode(sentState, scope, codeState, progressState, sessionManager, phoneNumber, errorState, flag, countdownState, attemptsState);
                return z.a;
            default:
                // sentState must hold a Boolean, since unboxing a null value throws here.
                boolean sent = ((Boolean) sentState.getValue()).booleanValue();
                if (sent) {
                    // The code state's current value is verified as is, with no length check here.
                    LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, (String) codeState.getValue());
                } else {
                    LoginScreen.requestCode(sentState, scope, progressState, errorState, sessionManager, phoneNumber, codeState, flag, countdownState, attemptsState);
                }
                return z.a;
        }
    }
}
