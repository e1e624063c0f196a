/*
 * Accumulates configuration for one config source: path-keyed string overrides, a region, a
 * package name, a config stream, and service options that wrap caller-supplied providers. Every
 * setter mutates this builder and returns it, so calls chain. Nothing is validated until build or
 * buildWithInstanceName passes the current state to ConfigImpl, and only state set before that
 * call reaches the source.
 */
package config;

import agconnect.core.internal.ConfigImpl;
import agconnect.core.model.ServiceOption;
import android.content.Context;
import app.auth.api.Auth;
import app.auth.api.AuthStateListener;
import app.auth.api.TokenResult;
import app.auth.api.TokenSource;
import app.tasks.Task;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects configuration overrides, a region, a config stream and service options, and builds a
 * {@link ConfigSource} from them.
 *
 * <p>In case there are multiple definitions of the same key the last value will always overwrite
 * previous values
 */
public final class OptionsBuilder {

  /**
   * setValue with the same path writes the same entry, so setValue(CLIENT_ID_PATH, "a") then
   * setClientId("b") leaves "b".
   */
  public static final String CLIENT_ID_PATH = "/client/client_id";
  public static final String API_KEY_PATH = "/client/api_key";
  public static final String APP_ID_PATH = "/client/app_id";
  public static final String CP_ID_PATH = "/client/cp_id";
  public static final String CLIENT_SECRET_PATH = "/client/client_secret";
  public static final String PRODUCT_ID_PATH = "/client/product_id";

  /**
   * A later put for a key replaces the earlier value; null values are stored as given.
   */
  public final Map<String, String> values = new HashMap<>();
  /**
   * Kept in call order; adding the same provider twice appends two entries.
   */
  public final List<ServiceOption> services = new ArrayList<>();
  /**
   * Starts as DEFAULT (code 0), so a build without setRegion still carries a region;
   * setRegion(null) stores null.
   */
  public Region region = Region.DEFAULT;
  /**
   * packageName and configStream stay null until set and are passed to ConfigImpl as they are;
   * a null packageName makes ConfigImpl use the context's package.
   */
  public String packageName;
  public InputStream configStream;

  public OptionsBuilder() {
  }

  /**
   * Add a custom key-value pair to configuration
   *
   * @param key   the key to override
   * @param value the value to replace
   */
  public OptionsBuilder setValue(String key,
      String value) {
    values.put(key, value);
    return this;
  }

  /**
   * Add a custom clientId key-value pair to configuration
   *
   * @param clientId the custom saved clientId value
   */
  public OptionsBuilder setClientId(String clientId) {
    values.put(CLIENT_ID_PATH, clientId);
    return this;
  }

  /**
   * Add a custom apiKey key-value pair to configuration
   *
   * @param apiKey the custom saved apiKey value
   */
  public OptionsBuilder setApiKey(String apiKey) {
    values.put(API_KEY_PATH, apiKey);
    return this;
  }

  /**
   * Add a custom appId key-value pair to configuration
   *
   * @param appId the custom saved appId value
   */
  public OptionsBuilder setAppId(String appId) {
    values.put(APP_ID_PATH, appId);
    return this;
  }

  /**
   * Add a custom cpId key-value pair to configuration
   *
   * @param cpId the custom saved cpId value
   */
  public OptionsBuilder setCpId(String cpId) {
    values.put(CP_ID_PATH, cpId);
    return this;
  }

  /**
   * Add a custom productId key-value pair to configuration
   *
   * @param productId the custom saved productId value
   */
  public OptionsBuilder setProductId(String productId) {
    values.put(PRODUCT_ID_PATH, productId);
    return this;
  }

  /**
   * Add a custom client_secret key-value pair to configuration
   *
   * @param clientSecret the custom saved client_secret value
   */
  public OptionsBuilder setClientSecret(String clientSecret) {
    values.put(CLIENT_SECRET_PATH, clientSecret);
    return this;
  }

  /**
   * Sets the package whose configuration the source reads
   *
   * @param packageName the package name to use
   */
  public OptionsBuilder setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  /**
   * Set a custom Region
   *
   * @param region the custom region to be set
   */
  public OptionsBuilder setRegion(Region region) {
    this.region = region;
    return this;
  }

  /**
   * Add custom auth provider implementation
   *
   * @param authProvider the custom auth provider
   */
  public OptionsBuilder addAuthProvider(AuthProvider authProvider) {
    // A null provider registers nothing, but the call still returns this.
    if (authProvider != null) {
      // Adapts the provider to Auth: token calls forward to getAuthToken, the no-argument form
      // uses false, and getUid comes straight from the provider.
      ServiceOption option = ServiceOption.forInstance(Auth.class, new Auth() {
        @Override
        public Task<TokenResult> getAccessToken(boolean forceRefresh) {
          return authProvider.getAuthToken(forceRefresh);
        }

        @Override
        public Task<TokenResult> getAccessToken() {
          return authProvider.getAuthToken(false);
        }

        @Override
        public void addAuthStateListener(AuthStateListener listener) {
          // Not implemented
        }

        @Override
        public void removeAuthStateListener(AuthStateListener listener) {
          // not implemented
        }

        @Override
        public String getUid() {
          return authProvider.getUid();
        }
      }).build();

      // Each call appends, so several providers give several Auth options.
      services.add(option);
    }

    return this;
  }

  /**
   * Add custom token provider implementation
   *
   * @param tokenProvider the custom token provider
   */
  public OptionsBuilder addTokenProvider(TokenProvider tokenProvider) {
    // Same null rule as addAuthProvider.
    if (tokenProvider != null) {
      // getToken() forwards with forceRefresh false.
      ServiceOption option = ServiceOption.forInstance(TokenSource.class,
          new TokenSource() {
        @Override
        public Task<TokenResult> getToken(boolean forceRefresh) {
          return tokenProvider.getToken(forceRefresh);
        }

        @Override
        public Task<TokenResult> getToken() {
          return tokenProvider.getToken(false);
        }
      }).build();

      services.add(option);
    }

    return this;
  }

  public OptionsBuilder setConfigStream(InputStream configStream) {
    this.configStream = configStream;
    return this;
  }

  /**
   * Builds the ConfigSource instance using the options represented by the class
   *
   * @param context used by consuming config source
   */
  public ConfigSource build(Context context) {
    // Passes a null instance name, which is the only difference from buildWithInstanceName; the
    // map and list given are this builder's own fields, not copies made here.
    return new ConfigImpl(context, packageName, region, configStream, this.values, services, null);
  }

  /**
   * Builds the ConfigSource instance using the options represented by the class
   *
   * @param context used by consuming config source
   * @param instanceName the name of the instance
   */
  public ConfigSource buildWithInstanceName(Context context, String instanceName) {
    return new ConfigImpl(context, packageName, region, configStream,
        this.values, services, instanceName);
  }

  // region getters

  /**
   * Gets a copy of the configured values
   */
  public Map<String, String> getValues() {
    // A fresh map, so the caller's edits never reach this builder.
    return new HashMap<>(values);
  }

  /**
   * Gets the config stream
   */
  public InputStream getConfigStream() {
    // Returns the stored stream itself, so reading it advances the same stream a later build
    // passes on.
    return configStream;
  }

  public Region getRegion() {
    return region;
  }

  // endregion
}
