/*
 * Constant build metadata for the keyboard visibility plugin: id, release build type, debug off.
 */
package keyboard.visibility;

public final class KeyboardBuildConfig {
  public static final String applicationId = "com.example.flutter_keyboard_visibility";
  public static final String buildType = "release";
  public static final boolean debug = false;
}
