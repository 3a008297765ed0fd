package app.courier.flow;

/**
 * Re-invokes DeliveryDetailSheet with the captured index and onClick. All four kinds run the same
 * call.
 */
public final class ActionButtonContent implements R3.e_2 {
    public final int kind;
    public final int index;
    public final R3.a_2 onClick;
    public final int changed;

    public ActionButtonContent(int i, R3.a_2 f0, int i2, int i3) {
        this.kind = i3;
        this.index = i;
        this.onClick = f0;
        this.changed = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The cast happens before the switch, so a non-H.q_2 obj fails for every kind.
        H.q_2 composer = (H.q_2) obj;

        switch (kind) {
            case 0: {
                // Bit 0 of changed is forced on before W, e.g. 2 becomes 3.
                int mask = H.d_2.W(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return E3.z.a;
            }
            case 1: {
                int mask = H.d_2.W(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return E3.z.a;
            }
            case 2: {
                int mask = H.d_2.W(changed | 0x1);
                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return E3.z.a;
            }
            default: {
                int mask = H.d_2.W(changed | 0x1);

                DeliveryComposables.DeliveryDetailSheet(index, onClick, composer, mask);
                return E3.z.a;
            }
        }
    }
}
