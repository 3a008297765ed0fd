package ui;

import E3.z;

import H.d0_2;

import d4.u_2;

import app.courier.session.SessionManager;

import app.login.LoginScreen;

/**
 * Handles code text. Variant 0 is for typed input and any other value for received text.
 */
public final class InputLambda implements R3.c_2 {
    public final int variant;
    public final d0_2 codeState;
    public final u_2 scope;
    public final d0_2 progressState;
    public final SessionManager sessionManager;
    public final String phoneNumber;
    public final d0_2 errorState;

    public InputLambda(d0_2 codeState, u_2 scope, d0_2 progressState, SessionManager sessionManager, String phoneNumber, d0_2 errorState, int variant) {
        this.variant = variant;
        this.codeState = codeState;
        this.scope = scope;
        this.progressState = progressState;
        this.sessionManager = sessionManager;
        this.phoneNumber = phoneNumber;
        this.errorState = errorState;
    }

    @Override
    public final Object i(Object input) {
        int variant = this.variant;
        String text = (String) input;
        switch (variant) {
            case 0:
                {
                    S3.i_2.e(text, "value");
                    // Typed input keeps only digits, so spaces or dashes are dropped before the
                    // text is passed to a4.l_2.J with 6.
                    StringBuilder digits = new StringBuilder();
                    int length = text.length();
                    for (int index = 0; index < length; index++) {
                        char character = text.charAt(index);
                        if (Character.isDigit(character)) {
                            digits.append(character);
                        }
                    }
                    String code = a4.l_2.J(digits.toString(), 6);
                    d0_2 codeState = this.codeState;
                    codeState.setValue(code);
                    // A complete six-digit code is verified right away.
                    if (((String) codeState.getValue()).length() == 6) {
                        String value = (String) codeState.getValue();
                        LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, value);
                    }
                    return z.a;
                }
            default:
                {
                    // Received text is not filtered to digits. It is verified whatever length is
                    // left after a4.l_2.J.
                    S3.i_2.e(text, "received");
                    String code = a4.l_2.J(text, 6);
                    d0_2 codeState = this.codeState;
                    codeState.setValue(code);
                    String value = (String) codeState.getValue();
                    LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, value);
                    return z.a;
                }
        }
    }
}
