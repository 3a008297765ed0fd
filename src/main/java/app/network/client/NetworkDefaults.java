package app.network.client;

import g4.u_2;
import g4.v_2;

public abstract class NetworkDefaults {
    /**
     * The send and receive channels share their arguments; largeChannel differs only in 16 instead
     * of 4.
     */
    public static final u_2 sendChannel = v_2.a(0, 4, null, 5);
    public static final u_2 receiveChannel = v_2.a(0, 4, null, 5);
    public static final u_2 largeChannel = v_2.a(0, 16, null, 5);
}
