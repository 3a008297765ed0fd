/*
 * Takes verification-code text, writes it into codeState and calls LoginScreen.verifyCode with the
 * captured scope, progress and error states, SessionManager and phone number. Variant 0 handles
 * typed input: it keeps only digits, caps the length at six, and verifies only a full code. Any
 * other variant handles received text: it caps the length at six and verifies at once.
 */
package ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.courier.session.SessionManager;

import app.login.LoginScreen;

public final class InputLambda implements Function1 {
    public final int variant;
    public final MutableState codeState;
    public final CoroutineScope scope;
    public final MutableState progressState;
    public final SessionManager sessionManager;
    public final String phoneNumber;
    public final MutableState errorState;

    /**
     * variant is the last parameter, and 0 selects the typed-input path.
     */
    public InputLambda(MutableState codeState, CoroutineScope scope, MutableState progressState, SessionManager sessionManager, String phoneNumber, MutableState errorState, int variant) {
        this.variant = variant;
        this.codeState = codeState;
        this.scope = scope;
        this.progressState = progressState;
        this.sessionManager = sessionManager;
        this.phoneNumber = phoneNumber;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        String text = (String) input;
        switch (variant) {
            case 0:
                {
                    // A null value throws here, before codeState changes.
                    Intrinsics.checkNotNullParameter(text, "value");
                    // Typed input keeps only digits, so spaces or dashes are dropped before the
                    // text is passed to take with 6.
                    StringBuilder digits = new StringBuilder();
                    int length = text.length();
                    for (int index = 0; index < length; index++) {
                        char character = text.charAt(index);
                        // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
                        if (Character.isDigit(character)) {
                            digits.append(character);
                        }
                    }
                    // Example: "12-34 567" is filtered to "1234567", and take with 6 gives
                    // "123456", which is then verified.
                    String code = StringsKt.take(digits.toString(), 6);
                    MutableState codeState = this.codeState;
                    codeState.setValue(code);
                    // A complete six-digit code is verified right away.
                    if (((String) codeState.getValue()).length() == 6) {
                        String value = (String) codeState.getValue();
                        LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, value);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Received text is not filtered to digits. It is verified whatever length is
                    // left after take.
                    Intrinsics.checkNotNullParameter(text, "received");
                    // Example: "12345678" becomes "123456", while "12ab" stays "12ab" and is still
                    // verified.
                    String code = StringsKt.take(text, 6);
                    MutableState codeState = this.codeState;
                    codeState.setValue(code);
                    String value = (String) codeState.getValue();
                    LoginScreen.verifyCode(scope, codeState, progressState, sessionManager, phoneNumber, errorState, value);
                    return Unit.INSTANCE;
                }
        }
    }
}
