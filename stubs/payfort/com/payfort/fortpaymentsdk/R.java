/*
 * STAND-IN for the resources of the Payfort payment SDK (com.payfort:fortpaymentsdk), which is not
 * served here, so no AAR brings its R class. The app reads only these colours of it; each field
 * points at the app's colour of the same name (res/values/auth.xml), or at Material's
 * design_default_color_error, which the SDK takes from Material too.
 */
package com.payfort.fortpaymentsdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int colorBlack = com.calsavia.socienta.dubai_south.R.color.colorBlack;
    public static final int colorPrimary = com.calsavia.socienta.dubai_south.R.color.colorPrimary;
    public static final int colorPrimaryDark = com.calsavia.socienta.dubai_south.R.color.colorPrimaryDark;
    public static final int colorWhite = com.calsavia.socienta.dubai_south.R.color.colorWhite;
    public static final int gray_400 = com.calsavia.socienta.dubai_south.R.color.gray_400;
    public static final int design_default_color_error = com.calsavia.socienta.dubai_south.R.color.design_default_color_error;
  }
}
