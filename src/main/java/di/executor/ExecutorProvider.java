package di.executor;

import components.DependencyFactory;
import components.QualifiedKey;

import container.DependencyContainer;

import dispatch.ExecutorDispatcher;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiThreadQualifier;

import java.util.concurrent.Executor;

/**
 * Type 0 to 3 selects the background, lightweight, blocking or UI-thread qualifier, and the four
 * constants cover all of them.
 */
public final class ExecutorProvider implements DependencyFactory {

    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);

    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);

    public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);

    public static final ExecutorProvider UI_THREAD = new ExecutorProvider(3);
    public final int type;

    public ExecutorProvider(int type) {
        this.type = type;
    }

    // Wraps the executor registered under this provider's qualifier in a dispatcher.
    @Override
    public final Object create(DependencyContainer container) {
        // Each call builds a new dispatcher. The cast fails if the binding under the key is not an
        // Executor.
        switch (this.type) {
            case 0: {
                Object executor = container.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
            case 1: {
                Object executor = container.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
            case 2: {
                Object executor = container.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
            // Any type other than 0, 1 or 2 resolves the UI-thread executor.
            default: {
                Object executor = container.get(new QualifiedKey(UiThreadQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
        }
    }
}
