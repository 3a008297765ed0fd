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
    public final CourierAuth repo;

    public ScreenLauncher(CoroutineScope scope, CourierAuth repo, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly. Any other mode, including negative numbers, starts
        // AccountTask.
        switch (mode) {
            case 0: {
                RefreshTask task = new RefreshTask(repo);
                // All three branches start their task the same way, in the given scope, with the
                // default context and start.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                // Unit is returned as soon as launch returns.
                return Unit.INSTANCE;
            }
            case 1: {
                SessionTask task = new SessionTask(repo);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            default: {
                AccountTask task = new AccountTask(repo);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
        }
    }
}
