/*
 * Fixed build constants: release build type, debugging off, library package name and vendor
 * flavor.
 */
package oaid.kit;

public final class OaidKitConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "io.github.v7lin.oaid_kit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vendor";
}
