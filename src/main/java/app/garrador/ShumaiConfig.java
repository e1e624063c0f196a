/*
 * Build constants: application id, release build type, debugging off.
 */
package app.garrador;

public final class ShumaiConfig {
  public static final String APPLICATION_ID = "com.example.shumai";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
