package app.courier.actions;

import app.courier.session.DeliveryRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * What invoke returns depends on kind. value is cast to a different type for each kind, so a
 * mismatched pair throws ClassCastException when invoked.
 */
public final class LazyValueProvider implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object value;

    public LazyValueProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DeliveryRepository) this.value).failureEvent.setValue(null);
                return Unit.INSTANCE;
            case 1:
                return ArrayIteratorKt.iterator((Object[]) this.value);
            case 2:
                return this.value;
            // Any kind other than 0-2 treats value as a Function0 and runs it.
            default:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
        }
    }
}
