/*
 * Holds constants marking a release build with debugging off, plus the package name.
 */
package photomanager;

public final class PhotoManagerConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.flutterandies.photo_manager";
}
