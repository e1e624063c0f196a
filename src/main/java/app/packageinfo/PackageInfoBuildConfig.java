/*
 * Release-build constants for the package-info module: debugging off and a fixed application id.
 */
package app.packageinfo;

public final class PackageInfoBuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "dev.sytetia.plus.packageinfo";

  public static final String buildType = "release";
}
