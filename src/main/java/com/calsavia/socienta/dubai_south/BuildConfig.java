package com.calsavia.socienta.dubai_south;

/** The build's constants, as the Android build would generate them for the dubaiSouth flavor. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.calsavia.socienta.dubai_south";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dubaiSouth";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /** The REST server; the stand-in in stubs/server listens here. Overridden by -Dsocienta.baseUrl. */
  public static final String BASE_URL = "http://127.0.0.1:8085/";
}
