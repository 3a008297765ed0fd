package com.zalnonor.kurye.domain;

import java.util.List;

/**
 * Status of a delivery; key is the server's status text. UNKNOWN stands for any key the app does
 * not know.
 */
public enum DeliveryStatus {
    PENDING("pending", "Bekliyor"),
    ASSIGNED("assigned", "Atandı"),
    ACCEPTED("accepted", "Kabul edildi"),
    PICKED_UP("picked_up", "Yolda"),
    DELIVERED("delivered", "Teslim edildi"),
    FAILED("failed", "Teslim edilemedi"),
    CANCELLED("cancelled", "İptal edildi"),
    UNKNOWN("unknown", "Bilinmiyor");

    public static final List<DeliveryStatus> ENTRIES = List.of(values());
    public final String key;
    public final String label;

    DeliveryStatus(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
