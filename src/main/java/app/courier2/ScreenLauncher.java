package app.courier2;

import app.courier.session.CourierAuth;
import core.Done;
import functions.Action;
import scopes.TaskScope;
import tasks.Launcher;

/** Seçilen işi, oturum nesnesiyle birlikte verilen kapsamda başlatır. */
public final class ScreenLauncher implements Action {
    public final int mode;
    public final TaskScope scope;
    public final CourierAuth repo;

    public ScreenLauncher(TaskScope scope, CourierAuth repo, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.repo = repo;
    }

    @Override
    public final Object call() {
        // Only 0 and 1 are matched explicitly. Any other mode, including negative numbers, starts
        // AccountTask.
        switch (mode) {
            case 0: {
                RefreshTask task = new RefreshTask(repo, null);
                // All three branches start their task the same way, in the given scope, with null
                // for the remaining arguments.
                Launcher.start(scope, null, null, task, 3);
                // Done is returned as soon as Launcher.start returns.
                return Done.INSTANCE;
            }
            case 1: {
                SessionTask task = new SessionTask(repo, null);
                Launcher.start(scope, null, null, task, 3);
                return Done.INSTANCE;
            }
            default: {
                AccountTask task = new AccountTask(repo, null);
                Launcher.start(scope, null, null, task, 3);
                return Done.INSTANCE;
            }
        }
    }
}
