/*
 * Constant build metadata for the connectivity plugin: application id, release build type, debug
 * off.
 */
package connectivity.plugin;

public final class ConnectivityBuildConfig {
  public static final String applicationId = "dev.sytetia.plus.connectivity";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
