/*
 * Keeps one configuration object per package name in a shared static map, creating it on first
 * request under a single lock so that concurrent callers get the same object. getInstance takes
 * the package name from the application context when there is one. The ConfigInstanceImpl is built
 * with whichever context the first caller for that package supplied.
 */
package agconnect.config;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import config.ConfigSource;
import config.Region;

import agconnect.core.internal.ConfigInstanceImpl;

/**
 *  Configuration instance, cached per package name
 */
@Deprecated
public abstract class ConfigInstance implements ConfigSource {
    /**
     * Guarded by lock. Nothing here removes entries, so each cached instance is reused on every
     * later call for its package.
     */
    public static final Map<String, ConfigInstance> instances = new HashMap();
    public static final Object lock = new Object();

    public abstract void setStreamSource(ConfigStreamSource configStreamSource);

    public static ConfigInstance getInstance(Context ctx) {
        Context context = ctx.getApplicationContext();
        if (context != null) {
            ctx = context;
        }
        return getInstanceForPackage(ctx, ctx.getPackageName());
    }

    public static ConfigInstance getInstanceForPackage(Context ctx, String packageName) {
        ConfigInstance instance;
        synchronized (lock) {
            instance = instances.get(packageName);
            if (instance == null) {
                instance = new ConfigInstanceImpl(ctx, packageName);
                instances.put(packageName, instance);
            }
        }
        return instance;
    }

    public abstract void setInputStream(InputStream inputStream);

    public abstract void setValue(String path, String value);

    public abstract void setRegion(Region routeRegion);
}
