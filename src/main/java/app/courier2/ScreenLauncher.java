package app.courier2;

import app.courier.session.CourierAuth;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Seçilen işi, oturum nesnesiyle birlikte verilen kapsamda başlatır. */
public final class ScreenLauncher implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final CourierAuth auth;

    public ScreenLauncher(CoroutineScope scope, CourierAuth auth, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.auth = auth;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly. Any other mode, including negative numbers, starts
        // ProfileLogoutTask.
        switch (mode) {
            case 0: {
                ConsentLogoutTask task = new ConsentLogoutTask(auth);
                // All three branches start their task the same way, in the given scope, with the
                // default context and start.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                // Unit is returned as soon as launch returns.
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileRetryTask task = new ProfileRetryTask(auth);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            default: {
                ProfileLogoutTask task = new ProfileLogoutTask(auth);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
        }
    }
}
