package app.courier2;

import app.graphics.ColorFactory;
import app.graphics.Colors;
import hash.HashCombiner;

/** Tüm arayüzün kullandığı renk seti. */
public final class Palette {
    /**
     * Colours are stored as long values. Equality and formatting go through Colors rather than
     * comparing or printing the raw numbers.
     */
    public final long background;
    public final long surface;
    public final long ink;
    public final long secondary;
    public final long tertiary;
    public final long hairline;
    public final long border;
    public final long accent;
    public final long onAccent;
    public final long teal;
    public final long green;
    public final long red;

    /**
     * The constructor takes ten colours, not twelve. accent and onAccent are not parameters, so
     * every palette built here has the same accent pair.
     */
    public Palette(long background, long surface, long ink, long secondary, long tertiary, long hairline,
            long border, long teal, long green, long red) {
        // Vurgu rengi ve üstündeki metin rengi sabittir.
        long accentColor = ColorFactory.ofArgb(0xFFE8651AL);
        long onAccentColor = Colors.onAccentDefault;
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
        // Every field takes part in equals, hashCode and toString. A new field has to be added to
        // all three.
        return Colors.same(background, o.background) && Colors.same(surface, o.surface) && Colors.same(ink, o.ink)
                && Colors.same(secondary, o.secondary) && Colors.same(tertiary, o.tertiary)
                && Colors.same(hairline, o.hairline) && Colors.same(border, o.border) && Colors.same(accent, o.accent)
                && Colors.same(onAccent, o.onAccent) && Colors.same(teal, o.teal) && Colors.same(green, o.green)
                && Colors.same(red, o.red);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order from background to green, each step using 31. The
        // order matters for the result, so it must not be rearranged casually.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                HashCombiner.combine(HashCombiner.combine(Long.hashCode(background) * 31, 31, surface), 31, ink),
                31, secondary), 31, tertiary), 31, hairline), 31, border), 31, accent), 31, onAccent), 31, teal),
                31, green);
        // red is added to the combined value instead of being passed through HashCombiner.
        return Long.hashCode(red) + result;
    }

    @Override
    public final String toString() {
        return "Palette(background=" + Colors.format(background) + ", surface=" + Colors.format(surface)
                + ", ink=" + Colors.format(ink) + ", secondary=" + Colors.format(secondary) + ", tertiary="
                + Colors.format(tertiary) + ", hairline=" + Colors.format(hairline) + ", border="
                + Colors.format(border) + ", accent=" + Colors.format(accent) + ", onAccent="
                + Colors.format(onAccent) + ", teal=" + Colors.format(teal) + ", green=" + Colors.format(green)
                + ", red=" + Colors.format(red) + ")";
    }
}
