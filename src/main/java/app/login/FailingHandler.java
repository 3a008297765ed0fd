package app.login;

public final class FailingHandler implements P2.d_2 {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        // Runs once at class initialisation, after INSTANCE is assigned, since static initialisers
        // run in textual order.
        Class<d_2> innerType = d_2.class;
        Class<d_2> middleType = d_2.class;
        C4.b_2.u(C4.b_2.n(d_2.class, C4.b_2.d(C4.b_2.n(middleType, C4.b_2.d(C4.b_2.n(innerType, new a_2(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Every call ends by throwing; this method never returns normally.
        throw m.j_2.d(value);
    }
}
