package com.zalnonor.kurye.domain;

/**
 * How a delivery is paid; code is the server's payment type text. NONE stands for "unknown" and
 * any other text.
 */
public enum PaymentMethod {
    CASH("cash"),
    CARD("card"),
    ONLINE("online"),
    NONE("unknown");

    public final String code;

    PaymentMethod(String code) {
        this.code = code;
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
