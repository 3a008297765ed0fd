package app.courier2;

import B0.TextStyle;

import G0.FontFamily;
import G0.FontFamilies;
import G0.FontWeight;

import app.login.Dimens;

/**
 * Shared text styles, built once when the class loads. Sizes and line heights are in sp. For
 * example, headlineLarge is 32sp text on a 38sp line.
 */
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
        FontFamily fontFamily = FontFamilies.defaultFamily;
        Object textStyle = TextStyle.Default;
        FontWeight fontWeight = FontWeight.j;
        // The last argument changes with which earlier arguments are left null or zero. labelLarge
        // has no weight and uses 16646141, while bodyLarge sets a weight and uses 16646137. Keep
        // it in step when editing a line.
        headlineLarge = new TextStyle(0L, Dimens.sp(32), fontWeight, null, null, 0L, 0, Dimens.sp(38), 16646137);
        FontWeight fontWeight2 = FontWeight.i;
        titleLarge = new TextStyle(0L, Dimens.sp(20), fontWeight2, null, null, 0L, 0, Dimens.sp(25), 16646137);
        titleMedium = new TextStyle(0L, Dimens.sp(23), fontWeight, null, null, 0L, 0, Dimens.sp(28), 16646137);
        labelLarge = new TextStyle(0L, Dimens.sp(17), null, null, null, 0L, 0, Dimens.sp(22), 16646141);
        bodyLarge = new TextStyle(0L, Dimens.sp(17), fontWeight2, null, null, 0L, 0, Dimens.sp(22), 16646137);
        bodySmall = new TextStyle(0L, Dimens.sp(15), null, null, null, 0L, 0, Dimens.sp(20), 16646141);
        labelMedium = new TextStyle(0L, Dimens.sp(15), fontWeight2, null, null, 0L, 0, Dimens.sp(20), 16646137);
        labelSmall = new TextStyle(0L, Dimens.sp(13), null, null, null, 0L, 0, Dimens.sp(18), 16646141);
        bodyMedium = new TextStyle(0L, Dimens.sp(13), fontWeight2, null, null, 0L, 0, Dimens.sp(18), 16646137);
        // The display and numeric styles pass 0L where the styles above pass a line height.
        displaySmall = new TextStyle(0L, Dimens.sp(15), fontWeight2, null, null, 0L, 0, 0L, 16777209);
        displayMedium = new TextStyle(0L, Dimens.sp(17), fontWeight2, null, null, 0L, 0, 0L, 16777209);
        FontWeight fontWeight3 = FontWeight.k;
        // "tnum" is the OpenType tag for tabular figures, which keeps digits a fixed width as
        // numbers change.
        numericTitle = new TextStyle(0L, Dimens.sp(23), fontWeight3, fontFamily, "tnum", 0L, 0, 0L, 16777113);
        numericBody = new TextStyle(0L, Dimens.sp(17), fontWeight, fontFamily, "tnum", 0L, 0, 0L, 16777113);
        numericMedium = new TextStyle(0L, Dimens.sp(15), fontWeight2, fontFamily, "tnum", 0L, 0, 0L, 16777113);
        numericLabel = new TextStyle(0L, Dimens.sp(15), fontWeight, fontFamily, "tnum", 0L, 0, 0L, 16777113);
        // numericSmall is 28sp, larger than numericTitle at 23sp, so choose these styles by size
        // rather than by name.
        numericSmall = new TextStyle(0L, Dimens.sp(28), fontWeight, fontFamily, "tnum", 0L, 0, 0L, 16777113);
        numericDisplay = new TextStyle(0L, Dimens.sp(34), fontWeight3, fontFamily, "tnum", 0L, 0, 0L, 16777113);
    }
}
