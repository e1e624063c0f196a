/*
 * Constant build metadata for the location plugin: id, release build type, debug off.
 */
package location.plugin;

public final class LocationBuildConfig {
  public static final String applicationId = "com.brivono.location_plugins";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
