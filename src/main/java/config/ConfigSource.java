package config;

import android.content.Context;

/** An interface which represents an access point for configuration values */
public interface ConfigSource {

  /**
   * Returns the value of a configuration key.
   *
   * @param key the name of the key
   */
  String getConfig(String key);

  /**
   * Gets the value associated with the key as an Int
   *
   * @param key lookup key
   */
  int getInt(String key);

  /**
   * Gets the value associated with the key as an Int
   *
   * @param key lookup key
   * @param defaultValue the fallback default value
   */
  int getInt(String key, int defaultValue);

  /**
   * Gets the value associated with the key as a String
   *
   * @param key lookup key
   * @param defaultValue the fallback default value
   */
  String getString(String key, String defaultValue);

  /**
   * Gets the value associated with the key as a boolean
   *
   * @param key lookup key
   */
  boolean getBoolean(String key);

  /**
   * Gets the value associated with the key as a boolean
   *
   * @param key lookup key
   * @param defaultValue the fallback default value
   */
  boolean getBoolean(String key, boolean defaultValue);

  /** Returns the package name related to the config source */
  String getPackageName();

  /** Returns the Region attached to the config source */
  Region getRegion();

  /** Returns the identifier for the config source */
  String getIdentifier();

  /** Returns the context related to the config source */
  Context getContext();
}
