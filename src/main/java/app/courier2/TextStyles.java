/*
 * Builds a fixed set of TextStyle constants once, in the static initializer when the class is
 * first used. Each one is made by passing size, weight, family, font feature and line height to
 * ComposeBridges.textStyle. Other classes here read them directly, such as bodyLarge and
 * labelLarge for button and error text. The class holds only static members, so every caller
 * shares the same style objects.
 */
package app.courier2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.ComposeBridges;

public abstract class TextStyles {
    public static final TextStyle headlineLarge;
    public static final TextStyle titleLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle labelLarge;
    public static final TextStyle bodyLarge;
    public static final TextStyle bodySmall;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle bodyMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle displayMedium;
    public static final TextStyle numericBody;
    public static final TextStyle numericDisplay;
    public static final TextStyle numericLabel;
    public static final TextStyle numericMedium;
    public static final TextStyle numericSmall;
    public static final TextStyle numericTitle;

    static {
        // The default family goes only to the numeric styles, and every other style passes null
        // for family.
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        // Arguments: size (sp), weight, family, font features, line height (sp; 0 leaves it unset).
        headlineLarge = ComposeBridges.textStyle(32, semiBold, null, null, 38);
        FontWeight medium = FontWeight.Companion.getMedium();
        titleLarge = ComposeBridges.textStyle(20, medium, null, null, 25);
        titleMedium = ComposeBridges.textStyle(23, semiBold, null, null, 28);
        // labelLarge and bodyLarge share size 17 and line height 22 and differ only in weight,
        // null versus medium.
        labelLarge = ComposeBridges.textStyle(17, null, null, null, 22);
        bodyLarge = ComposeBridges.textStyle(17, medium, null, null, 22);
        bodySmall = ComposeBridges.textStyle(15, null, null, null, 20);
        labelMedium = ComposeBridges.textStyle(15, medium, null, null, 20);
        labelSmall = ComposeBridges.textStyle(13, null, null, null, 18);
        bodyMedium = ComposeBridges.textStyle(13, medium, null, null, 18);
        // The display and numeric styles pass 0 where the styles above pass a line height.
        displaySmall = ComposeBridges.textStyle(15, medium, null, null, 0);
        displayMedium = ComposeBridges.textStyle(17, medium, null, null, 0);
        FontWeight bold = FontWeight.Companion.getBold();
        // Every numeric style requests the OpenType tnum feature, which gives digits equal widths
        // so that columns of numbers line up.
        numericTitle = ComposeBridges.textStyle(23, bold, fontFamily, "tnum", 0);
        numericBody = ComposeBridges.textStyle(17, semiBold, fontFamily, "tnum", 0);
        numericMedium = ComposeBridges.textStyle(15, medium, fontFamily, "tnum", 0);
        numericLabel = ComposeBridges.textStyle(15, semiBold, fontFamily, "tnum", 0);
        numericSmall = ComposeBridges.textStyle(28, semiBold, fontFamily, "tnum", 0);
        // numericDisplay is the largest style here, at 34 sp with bold weight.
        numericDisplay = ComposeBridges.textStyle(34, bold, fontFamily, "tnum", 0);
    }
}
