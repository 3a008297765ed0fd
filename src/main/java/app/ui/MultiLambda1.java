/*
 * Holds several unrelated one-argument lambdas in one class: kind picks the body, and target holds
 * what that body captured. The bodies register a lifecycle observer for a disposable effect, build
 * text for collections and maps that contain themselves, label descriptor elements, check a
 * descriptor builder, and test whether a point id is in a set. Any kind without its own case, such
 * as 3 or 4, runs the default point-id test.
 */
package app.ui;

import app.effects.DisposeLambda;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import com.zalnonor.kurye.core.location.LocationPoint;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;

public final class MultiLambda1 implements Function1 {
    // Selects which lambda body runs for the shared target.
    public final int kind;
    /**
     * The type target must have depends on kind, so a mismatched pair fails with
     * ClassCastException when invoked.
     */
    public final Object target;

    public MultiLambda1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
                ResumeObserver observer = new ResumeObserver();
                LifecycleOwner owner = (LifecycleOwner) target;
                owner.getLifecycle().addObserver(observer);
                // DisposableEffect keeps the returned DisposeLambda as its disposal result, built
                // from the same owner and observer registered just above.
                return new DisposeLambda(owner, 1, observer);
            }
            case 1:
                // The comparison is by identity, not equals, so only the collection itself prints
                // as the placeholder. This keeps a collection that contains itself from recursing
                // in its own text form.
                return o == (AbstractCollection) target ? "(this Collection)" : String.valueOf(o);
            case 2: {
                Map.Entry entry = (Map.Entry) o;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) target;
                // getClass() dereferences the map, so a null target fails here before any text is
                // built.
                map.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each compared to the map by identity. For example, an entry
                // with key "a" and the map itself as value gives "a=(this Map)".
                StringBuilder builder1 = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder1.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 5: {
                int intValue = (Integer) o;
                SerialDescriptor descriptor = (SerialDescriptor) target;
                // Gives "name: serial name" for one element index, which must be in range.
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            }
            case 6:
                // Only the builder argument and the target are checked for null; no elements are
                // added to the descriptor.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) o, "$this$buildSerialDescriptor");
                ((ObjectSerializer) target).getClass();
                return Unit.INSTANCE;
            case 7: {
                int intValue = (Integer) o;
                SerialDescriptor descriptor = (SerialDescriptor) target;
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            }
            default: {
                LocationPoint point = (LocationPoint) o;
                Intrinsics.checkNotNullParameter(point, "it");
                String pointId = point.id;
                // Returns a boxed Boolean. For example, a target of {"a"} and a point id of "a"
                // give true.
                return ((Set) target).contains(pointId);
            }
        }
    }
}
