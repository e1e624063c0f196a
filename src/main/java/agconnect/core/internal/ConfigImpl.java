/*
 * Answers configuration lookups for one package from a given input stream, or from a
 * ResourceConfigReader when no stream is given. Caller-supplied custom values and registered
 * providers sit above the reader. The constructor picks the reader, checks the file version,
 * derives the region, normalizes custom keys and computes an identifier. The typed getters all go
 * through getString, which checks custom values first, then provider results cached per key, then
 * the reader. Encrypted values from the reader pass through a CachedConfigReader.
 */
package agconnect.core.internal;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ConfigSource;
import config.ProviderRegistry;
import config.ProviderRegistry.ProviderFactory;
import config.Region;

import agconnect.core.model.ServiceOption;

import org.json.JSONObject;

public class ConfigImpl implements ConfigSource {
    public final CachedConfigReader cachedReader;
    public final Context context;
    public final String identifier;
    public final Region region;
    public final Map<String, String> customValues;
    public final String packageName;
    public final ConfigReader reader;
    public final Map<String, String> cache = new HashMap();
    public final List<ServiceOption> routeOptions;

    public ConfigImpl(Context context, String packageName, Region region, InputStream input, Map<String, String> customConfigMap, List<ServiceOption> routeOptions,String identifier) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        this.context = context;
        // A null package name falls back to the context's own package.
        this.packageName = packageName == null ? this.context.getPackageName() : packageName;
        if (input != null) {
            this.reader = new StreamConfigReader(input, "UTF-8");
            // The stream is closed right after the reader is built, so it cannot be read again
            // afterwards.
            AgcUtils.closeQuietly(input);
        } else {
            this.reader = new ResourceConfigReader(this.context, this.packageName);
        }

        this.cachedReader = new CachedConfigReader(this.reader);
        // Rejects a file that reports version "1.0" whenever the region passed in is not DEFAULT.
        // A null region also counts as not DEFAULT here.
        boolean unmatchVersion = region != Region.DEFAULT && "1.0".equals(this.reader.getString("/configuration_version", null));
        if (unmatchVersion) {
            throw new RuntimeException("The file version does not match,please download the latest agconnect-services.json from the AGC website.");
        } else {
            // Only a null or DEFAULT region is replaced, using the file's /region code or gateway
            // URL; an explicit region is kept.
            if (region == null || region == Region.DEFAULT) {
                region = AgcUtils.resolveRegion(this.reader.getString("/region", null), this.reader.getString("/agcgw/url", null));
            }

            this.region = region;
            // customConfigMap must be non-null, because normalizeKeys iterates over it.
            this.customValues = AgcUtils.normalizeKeys(customConfigMap);
            this.routeOptions = routeOptions;
            // Computed last because computeIdentifier reads region, reader and customValues, which
            // must already be assigned.
            this.identifier = identifier == null ? this.computeIdentifier() : identifier;
        }
    }

    @Override
    public String getConfig(String path) {
        return this.getString(path, null);
    }

    @Override
    public Region getRegion() {
        return this.region == null ? Region.DEFAULT : this.region;
    }

    public final String getStoredValue(String key) {
        Map<String, ProviderFactory> providers = ProviderRegistry.getProviders();
        if (providers.containsKey(key)) {
            // Results are cached per key, including null: once a factory returns null, later calls
            // return null without calling it again.
            if (this.cache.containsKey(key)) {
                return this.cache.get(key);
            } else {
                ProviderFactory factory = providers.get(key);
                // A key mapped to a null factory yields null and is not cached.
                if (factory == null) {
                    return null;
                } else {
                    String value = factory.create(this);
                    this.cache.put(key, value);
                    return value;
                }
            }
        } else {
            return null;
        }
    }

    public List<ServiceOption> getRouteOptions() {
        return this.routeOptions;
    }

    public final String computeIdentifier() {
        // Hashes a description built from the package name, the region, the hash of the reader's
        // toString and the hash of the custom values' JSON text, so equal inputs of this kind give
        // equal identifiers.
        return String.valueOf(new StringBuilder().append("{packageName='").append(this.packageName).append('\'').append(", routePolicy=").append(this.region).append(", reader=").append(this.reader.toString().hashCode()).append(", customConfigMap=").append((new JSONObject(this.customValues)).toString().hashCode()).append('}').toString().hashCode());
    }

    @Override
    public boolean getBoolean(String path) {
        return this.getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean defaultValue) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a stored "yes" or
        // "1" reads as false.
        return Boolean.parseBoolean(this.getString(path, String.valueOf(defaultValue)));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getInt(String path) {
        return this.getInt(path, 0);
    }

    @Override
    public int getInt(String path, int defaultValue) {
        try {
            // A missing key yields the default's text. A non-numeric value such as "12a" falls
            // back to defaultValue.
            return Integer.parseInt(this.getString(path, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getString(String path, String defaultValue) {
        // A null path returns the default instead of throwing, unlike ConfigInstanceImpl.
        if (path == null) {
            return defaultValue;
        }else {
            String normalizedPath = AgcUtils.normalizePath(path);
            String customValue = this.customValues.get(normalizedPath);
            if (customValue != null) {
                return customValue;
            } else {
                String storedValue = this.getStoredValue(normalizedPath);
                if (storedValue != null) {
                    return storedValue;
                }
                String value = this.reader.getString(normalizedPath, defaultValue);
                // encrypted values are resolved through the cached reader
                return CachedConfigReader.isEncrypted(value) ? this.cachedReader.getString(value, defaultValue) : value;
            }
        }

    }
}
