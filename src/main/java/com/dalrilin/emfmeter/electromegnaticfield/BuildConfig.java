package com.dalrilin.emfmeter.electromegnaticfield;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dalrilin.emfmeter.electromegnaticfield";
  public static final String BUILD_TYPE = "release";
  // Fields from default config.
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.6";
}
