package app.courier.session;

/**
 * Three modes of the update gate (VersionGate.status): no notice, the blocking update screen, or
 * the update banner while on shift.
 */
public enum BannerMode {
   OK,
   BLOCKING,
   BANNER;
}
