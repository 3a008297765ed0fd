package app.courier.flow;

/**
 * Re-invokes ContactActions with the captured arguments. Both kinds behave the same, and obj2 is
 * ignored.
 */
public final class TextRowContent implements R3.e_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final E3.j_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int changedExtra;

    public TextRowContent(String str, String str2, E3.j_2 j_2, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.title = str;
        this.subtitle = str2;
        this.modifier = j_2;
        this.enabled = z;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                H.q_2 composer = (H.q_2) obj;
                // Bit 0 of changed is forced on before W, e.g. 6 becomes 7. changedExtra is passed
                // unchanged.
                int mask = H.d_2.W(changed | 0x1);
                DeliveryComposables.ContactActions(title, subtitle, modifier, enabled, composer, mask, changedExtra);
                return E3.z.a;
            }
            default: {
                H.q_2 composer = (H.q_2) obj;
                int mask = H.d_2.W(changed | 0x1);
                DeliveryComposables.ContactActions(title, subtitle, modifier, enabled, composer, mask, changedExtra);
                return E3.z.a;
            }
        }
    }
}
