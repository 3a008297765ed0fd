package app.login;

public final class FailingHandlerC implements P2.d_2 {
    public static final FailingHandlerC INSTANCE = new FailingHandlerC();

    static {
        // Runs once at class initialisation, after INSTANCE is assigned. The nesting here is one
        // level shallower.
        Class<d_2> innerType = d_2.class;
        C4.b_2.u(C4.b_2.n(d_2.class, C4.b_2.d(C4.b_2.n(innerType, new a_2(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every call throws, whatever value and context are.
        throw m.j_2.d(value);
    }
}
