package app.network.client;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class NetworkDefaults {
    /**
     * The API's app-wide events (ApiRequest emits them): forceLogout and forceUpdate share their
     * arguments; reachable differs only in 16 instead of 4.
     */
    public static final MutableSharedFlow<Unit> forceLogout = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow<String> forceUpdate = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
    public static final MutableSharedFlow<Boolean> reachable = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
}
