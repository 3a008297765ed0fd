package app.ui;

import app.effects.DisposeLambda;

import E3.z;

import H.J_2;

import android.content.Context;

import androidx.lifecycle.t_2;

import com.google.android.gms.maps.GoogleMapOptions;
import com.zalnonor.kurye.core.location.LocationPoint;

import h3.O_2;
import h3.a0_2;
import h3.p_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import r4.S_2;

/**
 * One class serves several callbacks; kind picks the body and fixes what type target and the
 * argument must have.
 */
public final class MultiLambda1 implements R3.c_2 {
    // Selects which lambda body runs for the shared target.
    public final int kind;
    public final Object target;

    public MultiLambda1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object o) {
        switch (kind) {
            case 0: {
                S3.i_2.e((J_2) o, "$this$DisposableEffect");
                ResumeObserver observer = new ResumeObserver();
                // The observer is added to the owner's lifecycle, and the returned handle keeps
                // both so disposal can reach them.
                t_2 owner = (t_2) target;
                owner.e().a(observer);
                return new DisposeLambda(owner, 1, observer);
            }
            case 1:
                // A collection that contains itself prints a marker here, so building its string
                // cannot recurse.
                return o == (F3.a_2) target ? "(this Collection)" : String.valueOf(o);
            case 2: {
                Map.Entry entry = (Map.Entry) o;
                S3.i_2.e(entry, "it");
                F3.e_2 map = (F3.e_2) target;
                map.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // The same self-reference guard applies to keys and values, so a map holding
                // itself prints "(this Map)".
                StringBuilder builder1 = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder1.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3: {
                Context context = (Context) o;
                S3.i_2.e(context, "context");
                // The map view is built from the options target supplies. Its component callbacks
                // and lifecycle are kept in its tag, and an attach listener drives the lifecycle.
                m2.b_2 mapView = new m2.b_2(context, (GoogleMapOptions) ((R3.a_2) target).a());
                h3.k_2 callbacks = new h3.k_2(mapView);
                context.registerComponentCallbacks(callbacks);
                androidx.lifecycle.g_2 lifecycle = new androidx.lifecycle.g_2(mapView);
                mapView.setTag(new O_2(callbacks, lifecycle));
                mapView.addOnAttachStateChangeListener(new h3.l_2(lifecycle));
                return mapView;
            }
            case 4: {
                o2.d_2 marker = (o2.d_2) o;
                S3.i_2.e(marker, "marker");
                // A linear scan returns the first a0_2 whose marker equals the one given, or null
                // when none matches.
                Iterator iterator = ((p_2) target).g.iterator();
                while (true) {
                    Object item;
                    if (iterator.hasNext()) {
                        item = iterator.next();
                        h3.J_2 candidate = (h3.J_2) item;
                        if (!(candidate instanceof a0_2) || !((a0_2) candidate).b.equals(marker)) {
                            continue;
                        }
                    } else {
                        item = null;
                    }
                    return (a0_2) item;
                }
            }
            case 5: {
                int intValue = (Integer) o;
                p4.e_2 descriptor = (p4.e_2) target;
                // Gives "name: description" for one element index, which must be in range for both
                // arrays.
                return descriptor.e[intValue] + ": " + descriptor.f[intValue].d();
            }
            case 6:
                S3.i_2.e((p4.a_2) o, "$this$buildSerialDescriptor");
                ((r4.O_2) target).getClass();
                return z.a;
            case 7: {
                int intValue = (Integer) o;
                S_2 descriptor = (S_2) target;
                return descriptor.e[intValue] + ": " + descriptor.h(intValue).d();
            }
            default: {
                LocationPoint point = (LocationPoint) o;
                S3.i_2.e(point, "it");
                String pointId = point.id;
                // True only when the point's id is in the set.
                return ((Set) target).contains(pointId);
            }
        }
    }
}
