/*
 * Holds the app's twelve UI colours as Compose packed colour longs, so each field can be handed
 * straight to Compose. The constructor takes ten of them. Accent and onAccent are always set from
 * fixed literals, so palettes can differ only in the other ten. Equality compares all twelve
 * values exactly. The hash folds them in declaration order, and toString prints each one through
 * ComposeBridges.colorToString.
 */
package app.courier2;

import androidx.compose.ui.graphics.ColorKt;

import app.ui.ComposeBridges;

/** Tüm arayüzün kullandığı renk seti. */
public final class Palette {
    /**
     * Colours are stored as Color's packed long values. Formatting goes through Color rather than
     * printing the raw numbers.
     */
    public final long background;
    public final long surface;
    public final long ink;
    public final long secondary;
    public final long tertiary;
    public final long hairline;
    public final long border;
    /**
     * Accent is not a constructor parameter; every instance gets the same value from the
     * constructor.
     */
    public final long accent;
    public final long onAccent;
    public final long teal;
    public final long green;
    public final long red;

    /**
     * All ten parameters are plain longs, and teal follows border directly because accent and
     * onAccent are skipped. Passing arguments in the wrong order still compiles and simply swaps
     * colours.
     */
    public Palette(long background, long surface, long ink, long secondary, long tertiary, long hairline,
            long border, long teal, long green, long red) {
        // Vurgu rengi ve üstündeki metin rengi sabittir.
        long accentColor = ColorKt.Color(0xFFE8651AL);
        // Both fixed colours are ARGB literals converted by ColorKt.Color into packed colour
        // longs, like the other fields.
        long onAccentColor = ColorKt.Color(0xFFFFFFFFL);
        this.background = background;
        this.surface = surface;
        this.ink = ink;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.hairline = hairline;
        this.border = border;
        this.accent = accentColor;
        this.onAccent = onAccentColor;
        this.teal = teal;
        this.green = green;
        this.red = red;
    }

    /**
     * Only red and secondary have getters; the other fields are public final and are read
     * directly.
     */
    public final long getRed() {
        return red;
    }

    public final long getSecondary() {
        return secondary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Palette)) {
            return false;
        }
        Palette o = (Palette) other;
        // The packed longs are compared with ==, so two palettes are equal only when every colour,
        // including accent and onAccent, is bit-for-bit identical.
        return background == o.background && surface == o.surface && ink == o.ink
                && secondary == o.secondary && tertiary == o.tertiary
                && hairline == o.hairline && border == o.border && accent == o.accent
                && onAccent == o.onAccent && teal == o.teal && green == o.green
                && red == o.red;
    }

    @Override
    public final int hashCode() {
        // This matches the usual 31*h + x scheme. For background b and surface s the first step
        // gives (b*31 + s)*31, and each later combine adds the next colour's hash and multiplies
        // by 31. Red is then added last without a multiply.
        int result = combine(combine(combine(combine(
                combine(combine(combine(combine(
                combine(combine(Long.hashCode(background) * 31, 31, surface), 31, ink),
                31, secondary), 31, tertiary), 31, hairline), 31, border), 31, accent), 31, onAccent), 31, teal),
                31, green);
        // red is added to the combined value instead of being passed through combine.
        return Long.hashCode(red) + result;
    }

    /**
     * Every call site passes 31 as the factor. Int overflow wraps silently, which is expected for
     * a hash.
     */
    private static int combine(int hash, int factor, long color) {
        return (hash + Long.hashCode(color)) * factor;
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order, with accent and onAccent included even though
        // callers cannot set them.
        return "Palette(background=" + ComposeBridges.colorToString(background) + ", surface=" + ComposeBridges.colorToString(surface)
                + ", ink=" + ComposeBridges.colorToString(ink) + ", secondary=" + ComposeBridges.colorToString(secondary) + ", tertiary="
                + ComposeBridges.colorToString(tertiary) + ", hairline=" + ComposeBridges.colorToString(hairline) + ", border="
                + ComposeBridges.colorToString(border) + ", accent=" + ComposeBridges.colorToString(accent) + ", onAccent="
                + ComposeBridges.colorToString(onAccent) + ", teal=" + ComposeBridges.colorToString(teal) + ", green=" + ComposeBridges.colorToString(green)
                + ", red=" + ComposeBridges.colorToString(red) + ")";
    }
}
