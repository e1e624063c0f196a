/*
 * A process-wide static map from key to factory; registering an existing key replaces its factory.
 */
package config;

import java.util.HashMap;
import java.util.Map;

/** Registry for any property providers */
public final class ProviderRegistry {

  public static final Map<String, ProviderFactory> providers = new HashMap<>();

  public static Map<String, ProviderFactory> getProviders() {
    // Returns the map itself, so callers see and can change every registration.
    return providers;
  }

  public static void registerProvider(String key,
      ProviderFactory factory) {
    providers.put(key, factory);
  }

  /** Produces a value from a config source */
  public interface ProviderFactory {

    String create(ConfigSource source);
  }
}
