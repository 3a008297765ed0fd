package app.network.client;

import D4.n_2;

import F3.v_2;

import d3.s_2;

import app.login.e3_2;

import app.courier.ResultCallback;

import com.zalnonor.kurye.core.net.ApiRequest;

import java.util.ArrayDeque;

import s4.q_2;

public abstract class NetworkCalls {
    public static final s4.l_2 json;
    public static final kotlinx.serialization.json.c_2 jsonConverter;

    static {
        // Every setting is first copied from the default configuration, then c, b, g, a and k are
        // overridden, so other defaults carry over unchanged.
        s4.c_2 defaultJson = s4.c_2.d;
        S3.i_2.e(defaultJson, "from");
        s4.f_2 builder = new s4.f_2();
        builder.a = defaultJson.a.a;
        builder.b = defaultJson.a.f;
        builder.c = defaultJson.a.b;
        builder.d = defaultJson.a.c;
        builder.e = defaultJson.a.e;
        builder.f = defaultJson.a.g;
        builder.g = defaultJson.a.h;
        builder.h = defaultJson.a.j;
        builder.i = defaultJson.a.q;
        builder.j = defaultJson.a.l;
        builder.k = defaultJson.a.m;
        builder.l = defaultJson.a.n;
        builder.m = defaultJson.a.o;
        builder.n = defaultJson.a.p;
        builder.o = defaultJson.a.k;
        builder.p = defaultJson.a.d;
        builder.q = defaultJson.a.i;
        builder.r = defaultJson.b;
        builder.c = true;
        builder.b = false;
        builder.g = true;
        builder.a = true;
        builder.k = q_2.a;
        // A failing check here throws inside the static initializer, which surfaces as
        // ExceptionInInitializerError and leaves NetworkCalls unusable.
        if (builder.q) {
            if (!S3.i_2.a(builder.h, "type")) {
                throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
            }
            if (builder.i != s4.a_2.POLYMORPHIC) {
                throw new IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
            }
        }
        // The indent must stay the four-space default unless e is set; then only space, tab,
        // carriage return and newline may appear in it.
        if (!builder.e) {
            if (!S3.i_2.a(builder.f, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!S3.i_2.a(builder.f, "    ")) {
            int length = builder.f.length();
            for (int i = 0; i < length; i++) {
                char ch = builder.f.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    String error = "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                            .concat(builder.f);
                    throw new IllegalArgumentException(error.toString());
                }
            }
        }
        s4.h_2 jsonConfiguration = new s4.h_2(builder.a, builder.c, builder.d, builder.p, builder.e, builder.b, builder.f, builder.g, builder.q, builder.h, builder.o, builder.j, builder.k, builder.l, builder.m, builder.n, builder.i);
        M1.h_2 module = builder.r;
        S3.i_2.e(module, "module");
        json = new s4.l_2(jsonConfiguration, module);
        jsonConverter = new kotlinx.serialization.json.c_2(v_2.e);
    }

    public static final Object executeSuspend(z4.h_2 call, ApiRequest apiRequest) {
        d4.h_2 continuation = new d4.h_2(1, e3_2.b(apiRequest));
        continuation.t();
        ContinuationCallback continuationCallback = new ContinuationCallback(continuation);
        // A call runs at most once: a second attempt throws before anything is queued or the
        // callback registered.
        if (!call.i.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        n_2 instance = n_2.a;
        call.j = n_2.a.g();
        s_2 dispatcher = call.e.e;
        z4.e_2 asyncCall = new z4.e_2(call, continuationCallback);
        // asyncCall is added to h before the search, so the h loop can match asyncCall itself, and
        // the assignment then changes nothing.
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.h).add(asyncCall);
            String key = ((v4.m_2) call.f.c).d;
            // take over f from a call in f, else in h, that has the same key
            z4.e_2 existing = null;
            for (Object o : (ArrayDeque) dispatcher.f) {
                z4.e_2 other = (z4.e_2) o;
                if (S3.i_2.a(((v4.m_2) other.g.f.c).d, key)) {
                    existing = other;
                    break;
                }
            }
            if (existing == null) {
                for (Object o : (ArrayDeque) dispatcher.h) {
                    z4.e_2 other = (z4.e_2) o;
                    if (S3.i_2.a(((v4.m_2) other.g.f.c).d, key)) {
                        existing = other;
                        break;
                    }
                }
            }
            if (existing != null) {
                asyncCall.f = existing.f;
            }
        }
        // n() runs after the dispatcher lock is released.
        dispatcher.n();
        // The ResultCallback is registered only after the call is queued.
        continuation.v(new ResultCallback(1, call));
        return continuation.s();
    }
}
