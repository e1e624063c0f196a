/*
 * Release-build constants for this module: build type, a disabled debug flag and package name.
 */
package image.compress;

public final class ImageCompressConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.fluttercandies.flutter_image_compress";
}
