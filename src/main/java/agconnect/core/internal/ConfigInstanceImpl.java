/*
 * Configuration that loads on demand, behind the per-package ConfigInstance cache. Before the
 * first read, callers may supply a stream source or input stream and set override values or a
 * region. The first getString or getRegion then builds the reader once under a lock, from the
 * stream source if one was set and otherwise as a ResourceConfigReader. If the region is still
 * DEFAULT, it is then derived from the file. Lookups check override values, then provider
 * factories, then the reader.
 */
package agconnect.core.internal;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import config.ProviderRegistry;
import config.ProviderRegistry.ProviderFactory;
import config.Region;

import agconnect.config.ConfigInstance;
import agconnect.config.ConfigStreamSource;

public class ConfigInstanceImpl extends ConfigInstance {
    public final Context context;
    /**
     * cachedConfig and reader are volatile, so the unlocked null check in initConfig sees a reader
     * that another thread has fully assigned.
     */
    public volatile CachedConfigReader cachedConfig;
    public Region region;
    public final String packageName;
    public ConfigStreamSource streamSource;
    /**
     * Override values from setValue, keyed by normalized path. They take precedence over
     * everything the reader holds.
     */
    public final Map<String, String> customValues;
    public final Object lock;
    public volatile ConfigReader reader;

    public ConfigInstanceImpl(Context context, String packageName) {
        this.lock = new Object();
        // Starting as DEFAULT is what lets initConfig replace the region with the one found in the
        // file.
        this.region = Region.DEFAULT;
        this.customValues = new HashMap();
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * Replaces any leading slashes with a single one.
     */
    public static String normalizePath(String path) {
        int i = 0;
        if (path.length() > 0) {
            while (i < path.length() && path.charAt(i) == '/') {
                i++;
            }
        }

        return "/" + path.substring(i);
    }

    public static ConfigStreamSource createStreamSource(Context context, final InputStream input) {
        return new ConfigStreamSource(context) {
            @Override
            public InputStream get(Context context) {
                return input;
            }
        };
    }

    @Override
    public String getConfig(String path) {
        return this.getString(path, null);
    }

    @Override
    public Region getRegion() {
        // A region set to null through setRegion is reset to DEFAULT here.
        if (this.region == null) {
            this.region = Region.DEFAULT;
        }

        // Loading the config is what lets resolveRegion read the file's region, so a DEFAULT
        // region before loading triggers initConfig.
        if (this.region == Region.DEFAULT && this.reader == null) {
            this.initConfig();
        }

        return this.region != null ? this.region : Region.DEFAULT;
    }

    @Override
    public void setStreamSource(ConfigStreamSource streamSource) {
        // Takes effect only if set before the first read. After initConfig the reader exists and
        // the source is no longer consulted.
        this.streamSource = streamSource;
    }

    @Override
    public void setInputStream(InputStream input) {
        this.setStreamSource(createStreamSource(this.context, input));
    }

    @Override
    public void setValue(String path, String value) {
        // Normalized the same way as lookups, so setValue("a", v) is found by getString("//a").
        this.customValues.put(AgcUtils.normalizePath(path), value);
    }

    @Override
    public void setRegion(Region region) {
        this.region = region;
    }

    public final void initConfig() {
        Log.d("AGC_ConfigImpl", "initConfigReader");
        if (this.reader == null) {
            synchronized(this.lock) {
                // Second check under the lock: a thread that waited here finds the reader already
                // built and does not build another.
                if (this.reader == null) {
                    if (this.streamSource != null) {
                        InputStream inputStream = this.streamSource.loadInputStream();
                        this.reader = new StreamConfigReader(inputStream, "UTF-8");
                        // The stream is closed once the reader exists, and the source is cleared
                        // so that later calls cannot reload it.
                        this.streamSource.close();
                        this.streamSource = null;
                    } else {
                        this.reader = new ResourceConfigReader(this.context, this.packageName);
                    }

                    this.cachedConfig = new CachedConfigReader(this.reader);
                }

                // Runs every time the lock is taken, even if another thread built the reader, but
                // it changes the region only while the region is DEFAULT.
                this.resolveRegion();
            }

        }
    }

    public final String getServiceValue(String key) {
        Map<String, ProviderFactory> providers = ProviderRegistry.getProviders();
        if (providers.containsKey(key)) {
            ProviderFactory providerFactory = providers.get(key);
            // Provider results are not cached here, so a factory runs on every lookup of its key.
            if(Objects.isNull(providerFactory)) return null;
            return providerFactory.create(this);
        } else {
            return null;
        }
    }

    public final void resolveRegion() {
        if (this.region == Region.DEFAULT) {
            if (this.reader != null) {
                this.region = AgcUtils.resolveRegion(this.reader.getString("/region", null), this.reader.getString("/agcgw/url", null));
            } else {
                Log.w("AGConnectServiceConfig", "get route fail , config not ready");
            }
        }

    }

    @Override
    public boolean getBoolean(String path) {
        return this.getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean defaultValue) {
        return Boolean.parseBoolean(this.getString(path, String.valueOf(defaultValue)));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public String getIdentifier() {
        // Fixed, so every instance of this class reports the same identifier.
        return AgcUtils.DEFAULT_INSTANCE_KEY;
    }

    @Override
    public int getInt(String path) {
        return this.getInt(path, 0);
    }

    @Override
    public int getInt(String path, int defaultValue) {
        try {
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
        // A null path throws NullPointerException, unlike ConfigImpl, which returns the default.
        Objects.requireNonNull(path, "path must not be null.");
        if (this.reader == null) {
            this.initConfig();
        }

        String normalizedPath = normalizePath(path);
        String value = this.customValues.get(normalizedPath);
        if (value != null) {
            return value;
        } else {
            String serviceValue = this.getServiceValue(normalizedPath);
            if (serviceValue != null) {
                return serviceValue;
            } else {
                // The reader is non-null here because initConfig assigns one whenever none exists.
                String readValue = this.reader.getString(normalizedPath, defaultValue);
                // encrypted values are resolved through the cached reader
                return CachedConfigReader.isEncrypted(readValue) ? this.cachedConfig.getString(readValue, defaultValue) : readValue;
            }
        }
    }
}
