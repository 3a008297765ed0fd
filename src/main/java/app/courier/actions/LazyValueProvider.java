package app.courier.actions;

import app.ui.MultiLambda1;

import app.courier.session.DeliveryRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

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
                ((DeliveryRepository) this.value).failureEvent.trigger(null);
                return Unit.INSTANCE;
            case 1:
                return S3.i_2.g((Object[]) this.value);
            case 2:
                return this.value;
            case 3:
                p4.e_2 pluginGeneratedSerialDescriptor = (p4.e_2) this.value;
                return r4.P_2.d(pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor.j);
            case 4:
                r4.v_2 enumHolder = (r4.v_2) this.value;
                r4.S_2 existing = enumHolder.b;
                // A descriptor already present is returned unchanged.
                if (existing != null) {
                    return existing;
                }
                // No descriptor was supplied, so one is built from the enum constants.
                r4.S_2 builder = new r4.u_2(enumHolder.a.length);
                for (Enum constant : enumHolder.a) {
                    // Constant names are added in array order.
                    builder.m(constant.name(), false);
                }
                return builder;
            case 5:
                return m2.c_2.b("kotlin.Unit", p4.g_2.e, new SerialDescriptor[0], new MultiLambda1(6, (r4.O_2) this.value));
            // Any kind other than 0-5 treats value as a Function0 and runs it.
            default:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
        }
    }
}
