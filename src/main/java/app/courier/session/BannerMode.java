package app.courier.session;

/**
 * Three modes. The companion is created once, together with the enum class.
 */
public enum BannerMode {
   OK,
   BLOCKING,
   BANNER;

   public static final BannerModeCompanion Companion = new BannerModeCompanion();
}
