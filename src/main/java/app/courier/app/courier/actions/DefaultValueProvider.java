package app.courier.actions;

import com.google.android.gms.maps.GoogleMapOptions;

import data.DeliveryActionType;
import app.courier.session.SessionManager;
import data.SessionManagerFactory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permissions.PermissionMonitor;

import ui.DefaultValue;

/**
 * Supplies an initial value chosen by kind. Kinds 1 and 2 both start from an empty string, kind 14
 * yields Unit, and any unknown kind falls back to DefaultValue.INSTANCE.
 */
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return H.d_2.L(null, H.X_2.j);
            case 1:
                return H.d_2.L("", H.X_2.j);
            case 2:
                return H.d_2.L("", H.X_2.j);
            case 3:
                return H.d_2.L(Boolean.FALSE, H.X_2.j);
            case 4:
                {
                    w.u_2 mapDefaults = h3.d_2.h;
                    return h3.a_2.a();
                }
            case 5:
                return new GoogleMapOptions();
            case 6:
                return s4.u_2.b;
            case 7:
                return s4.r_2.b;
            case 8:
                return s4.n_2.b;
            case 9:
                return s4.t_2.b;
            case 10:
                return s4.e_2.b;
            case 11:
                // The flow's value is read at call time, so the default reflects the moment it is
                // first requested.
                return PermissionMonitor.permissionStateFlow.getValue();
            case 12:
                {
                    // Names are paired with enum constants by position, so this array must follow
                    // DeliveryActionType's declaration order. If the lookup yields null, the
                    // constant's own name() is used.
                    DeliveryActionType[] values = DeliveryActionType.values();
                    String[] names = {"accept", "reject", "picked_up", "delivered", "failed"};
                    Annotation[][] annotations = {null, null, null, null, null};
                    r4.u_2 descriptor = new r4.u_2(values.length);
                    int index = 0;
                    for (DeliveryActionType value : values) {
                        int nextIndex = index + 1;
                        String name = (String) F3.k_2.p(names, index);
                        if (name == null) {
                            name = value.name();
                        }
                        descriptor.m(name, false);
                        Annotation[] elementAnnotations = (Annotation[]) F3.k_2.p(annotations, index);
                        // Every entry in annotations is null, so with the current table this loop
                        // adds nothing.
                        if (elementAnnotations != null) {
                            for (Annotation annotation : elementAnnotations) {
                                int elementIndex = descriptor.d;
                                List[] elementLists = descriptor.f;
                                List list = elementLists[elementIndex];
                                if (list == null) {
                                    list = new ArrayList<>(1);
                                    elementLists[descriptor.d] = list;
                                }
                                list.add(annotation);
                            }
                        }
                        index = nextIndex;
                    }
                    return new r4.v_2(values, descriptor);
                }
            case 13:
                {
                    SessionManager.Companion.getClass();
                    return SessionManagerFactory.create();
                }
            case 14:
                return Unit.INSTANCE;
            default:
                return DefaultValue.INSTANCE;
        }
    }
}
