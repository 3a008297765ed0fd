package app.network.client;

import java.io.IOException;

public final class ContinuationCallback implements s2.e_2 {
    public final d4.h_2 continuation;

    public ContinuationCallback(d4.h_2 continuation) {
        this.continuation = continuation;
    }

    public void a(z4.h_2 call, IOException e) {
        d4.h_2 continuation = this.continuation;
        // resume with the failure only while the state is not a d4.i_2
        if (!(d4.h_2.k.get(continuation) instanceof d4.i_2)) {
            continuation.r(E3.a_2.b(e));
        }
    }

    @Override
    public void b(Exception e) {
        d4.h_2 continuation = this.continuation;
        // Unlike a, this resumes only when x() returns true, and it wraps the failure in E3.m_2
        // before resuming.
        if (continuation.x()) {
            E3.l_2 failure = E3.a_2.b(e);
            continuation.r(new E3.m_2(failure));
        }
    }
}
