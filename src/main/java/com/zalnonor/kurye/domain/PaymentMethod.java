package com.zalnonor.kurye.domain;

/**
 * How a delivery is paid; code is the server's payment type text, label the text the sheets show.
 * NONE stands for "unknown" and any other text.
 */
public enum PaymentMethod {
    CASH("cash", "Nakit"),
    CARD("card", "Kart"),
    ONLINE("online", "Online"),
    NONE("unknown", "Bilinmiyor");

    public final String code;
    public final String label;

    PaymentMethod(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static PaymentMethod parse(String type) {
        for (PaymentMethod method : values()) {
            if (method.code.equals(type)) {
                return method;
            }
        }
        return NONE;
    }
}
