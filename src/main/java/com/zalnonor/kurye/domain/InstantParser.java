package com.zalnonor.kurye.domain;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;

/**
 * Reads the server's ISO-8601 timestamps ("2024-05-01T10:00:00Z", or with an offset).
 */
public final class InstantParser {
    private InstantParser() {
    }

    // null for a missing or unreadable timestamp.
    public static Instant parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
