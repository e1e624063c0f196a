/*
 * Fixed build constants: release build type, debugging off, library package name.
 */
package fenlalin.config;

public final class FenlalinConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE =
      "io.github.ponnamkarthik.toast.fenlalin";
  public static final String BUILD_TYPE = "release";
}
