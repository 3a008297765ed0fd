package theme;

/** Whether closing a sheet also runs its dismiss callback. */
public final class SheetConfig {
    public final boolean callOnDismiss;

    public SheetConfig(boolean callOnDismiss) {
        this.callOnDismiss = callOnDismiss;
    }
}
