/*
 * Pairs static entry points, all delegating to AppInstanceImpl, with abstract accessors that each
 * instance implements. initialize and initializeWithOptions each write one info log line before
 * delegating. Instances are then obtained through getDefault, getNamed or fromConfigSource, and
 * AppInstanceImpl decides what these return in every case.
 */
package config;

import android.content.Context;
import android.util.Log;
import app.service.AppInstanceImpl;

/**
 * Entry point for obtaining an instance, its configuration source and its services.
 */
public abstract class AppInstance {

  /**
   * Log tag used only by the two initialization messages.
   */
  private static final String TAG = "AGConnectInstance";

  /**
   * Returns the default AppInstance instance
   */
  public static AppInstance getDefault() {
    return AppInstanceImpl.getDefault();
  }

  /**
   * Initializes the SDK.
   *
   * @param context The application context
   */
  public static void initialize(Context context) {
    Log.i(TAG, "AGConnectInstance#initialize");
    AppInstanceImpl.initialize(context);
  }

  /**
   * Initializes the SDK with custom options.
   *
   * @param context The application context
   * @param builder The custom options for initialize
   */
  public static void initializeWithOptions(Context context,
      OptionsBuilder builder) {
    Log.i(TAG, "AGConnectInstance#initialize with options");
    // The builder is handed over as is; none of its values are read here.
    AppInstanceImpl.initializeWithOptions(context, builder);
  }

  /**
   * Returns the named AppInstance instance
   *
   * @param identifier the identifier of the instance
   */
  public static AppInstance getNamed(String identifier) {
    return AppInstanceImpl.getNamed(identifier);
  }

  /** Returns the identifier for the instance */
  public abstract String getIdentifier();

  /** Returns the {@link Context} of the instance */
  public abstract Context getContext();

  /** Returns the {@link ConfigSource} for the instance */
  public abstract ConfigSource getConfigSource();

  /**
   * Returns the service attached to the current {@link AppInstance}
   *
   * @param serviceKey the service class
   */
  public abstract <T> T getService(Class<? super T> serviceKey);

  /** Returns an instance for the given {@link ConfigSource} */
  public static AppInstance fromConfigSource(ConfigSource configSource) {
    // No check is made here, so handling of a null source is left to AppInstanceImpl.
    return AppInstanceImpl.fromConfigSource(configSource);
  }
}
