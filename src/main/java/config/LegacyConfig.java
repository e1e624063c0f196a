/*
 * Deprecated configuration surface whose static factories only delegate to AppImpl, so AppImpl
 * must yield LegacyConfig instances; the abstract setters mirror OptionsBuilder's, writing
 * credentials, providers, arbitrary keys and the product id onto an existing instance.
 */
package config;

import agconnect.core.internal.AppImpl;
import android.content.Context;

@Deprecated
public abstract class LegacyConfig {

  public static LegacyConfig getDefaultInstance() {
    return AppImpl.getDefaultInstance();
  }

  public static LegacyConfig getNamedInstance(String identifier) {
    return AppImpl.getByPackage(identifier);
  }

  public static LegacyConfig getInstanceForContext(Context context) {
    return AppImpl.initialize(context);
  }

  public static LegacyConfig getNamedInstanceForContext(
      Context context, String identifier) {
    // The only factory taking both a context and an identifier; the others take one of them or
    // neither.
    return AppImpl.getOrCreate(context, identifier);
  }

  public abstract void setClientIdValue(String clientId);

  public abstract void setApiKeyValue(String apiKey);

  public abstract void setAppIdValue(String appId);

  public abstract void setCpIdValue(String cpId);

  public abstract void setClientSecretValue(String clientSecret);

  public abstract void addAuthProvider(AuthProvider authProvider);

  public abstract void addTokenProvider(TokenProvider tokenProvider);

  public abstract void setValue(String key, String value);

  public abstract void setProductIdValue(String productId);
}
