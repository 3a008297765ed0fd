/*
 * A fixed, ordered list of three Turkish delivery status labels.
 */
package app.courier2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Paket durum etiketleri. */
public abstract class DeliveryStatuses {
    public static final List<String> labels = CollectionsKt.listOf(new String[]{"Atandı", "Yolda", "Teslim"});
}
