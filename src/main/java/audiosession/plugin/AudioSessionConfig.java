/*
 * Compile-time constants marking a release build with debugging off.
 */
package audiosession.plugin;

public final class AudioSessionConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.example.audio_session";
  public static final String BUILD_TYPE = "release";
}
