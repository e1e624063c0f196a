/*
 * Constant values for a release build: build type, debugging off and package name.
 */
package vap.player;

public final class VapConfig {
    public static final String PACKAGE_NAME = "com.elroro.animation.vap.vap_player_plugin";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
