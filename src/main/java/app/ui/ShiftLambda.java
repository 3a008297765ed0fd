package app.ui;

import E3.z;

import H.q_2;

import com.zalnonor.kurye.domain.Delivery;
import com.zalnonor.kurye.domain.ShiftSummary;

import app.login.ShiftScreens;

import app.courier.flow.DeliveryComposables;

/**
 * Works like ContentLambda but takes data instead of a callback. Kind 0 needs a ShiftSummary, and
 * any other kind needs a Delivery.OrderDetail.
 */
public final class ShiftLambda implements R3.e_2 {
    public final int kind;
    public final Object data;
    public final int changedBits;

    public ShiftLambda(int changedBits, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.changedBits = changedBits;
    }

    @Override
    public final Object h(Object o, Object o1) {
        int kind = this.kind;
        q_2 scope = (q_2) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0: {
                // The changed flags are handed on with the low bit always set.
                int changed = H.d_2.W(changedBits | 1);
                ShiftScreens.shiftSummaryContent((ShiftSummary) data, scope, changed);
                return z.a;
            }
            default: {
                int changed = H.d_2.W(changedBits | 1);
                DeliveryComposables.orderDetail((Delivery.OrderDetail) data, scope, changed);
                return z.a;
            }
        }
    }
}
