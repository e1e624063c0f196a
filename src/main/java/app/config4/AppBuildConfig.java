/*
 * Constants describing a release build with debugging off and its application id.
 */
package app.config4;

public final class AppBuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "de.elrotro.system_settings";

  public static final String buildType = "release";
}
