/*
 * Keeps one legacy configuration object per package name, and each one writes its values into the
 * ConfigInstance cached for that same package. initialize records the application's package as the
 * default and creates its entry. getDefaultInstance and getByPackage then look entries up and
 * throw if none exists, so initialize must run first. The fixed-path setters store values that
 * ConfigInstanceImpl.getString returns ahead of the file's contents.
 */
package agconnect.core.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import config.AppInstance;
import config.AuthProvider;
import config.LegacyConfig;
import config.TokenProvider;

import agconnect.config.ConfigInstance;

import app.service.AppService;

/**
 * Legacy application configuration backed by a per-package ConfigInstance
 */
public class AppImpl extends LegacyConfig {
    public static final Map<String, LegacyConfig> instances = new HashMap();
    public static final Object lock = new Object();
    /**
     * initialize sets this. Before that it is null, and getDefaultInstance throws because
     * getOrCreate never stores a null or empty key.
     */
    public static String defaultPackageName;
    public ConfigInstance configInstance;

    @Override // config.LegacyConfig
    public void setCpIdValue(String value) {
        // Values go into the shared ConfigInstance under fixed paths, so every user of this
        // package's ConfigInstance sees them.
        this.configInstance.setValue("/client/cp_id", value);
    }

    @Override // config.LegacyConfig
    public void setAppIdValue(String value) {
        this.configInstance.setValue("/client/app_id", value);
    }

    @Override // config.LegacyConfig
    public void setApiKeyValue(String value) {
        this.configInstance.setValue("/client/api_key", value);
    }

    @Override // config.LegacyConfig
    public void setClientIdValue(String value) {
        this.configInstance.setValue("/client/client_id", value);
    }

    @Override // config.LegacyConfig
    public void setClientSecretValue(String value) {
        this.configInstance.setValue("/client/client_secret", value);
    }

    @Override // config.LegacyConfig
    public void addAuthProvider(AuthProvider authProvider) {
        ((AppService) AppInstance.getDefault()).addAuthProvider(authProvider);
    }

    @Override // config.LegacyConfig
    public void addTokenProvider(TokenProvider tokenProvider) {
        ((AppService) AppInstance.getDefault()).addTokenProvider(tokenProvider);
    }

    @Override // config.LegacyConfig
    public void setValue(String path, String value) {
        // TextUtils.isEmpty treats null and "" alike, so both are rejected.
        if (!TextUtils.isEmpty(path)) {
            this.configInstance.setValue(path, value);
            return;
        }
        throw new IllegalArgumentException("path can not be empty");
    }

    @Override // config.LegacyConfig
    public void setProductIdValue(String value) {
        this.configInstance.setValue("/client/product_id", value);
    }

    public AppImpl(Context context, String packageName) {
        // Shares the package's cached ConfigInstance instead of owning one, so values set here
        // reach every other holder of it.
        this.configInstance = ConfigInstance.getInstanceForPackage(context, packageName);
    }

    public static LegacyConfig getDefaultInstance() {
        return getByPackage(defaultPackageName);
    }

    public static LegacyConfig initialize(Context context) {
        // Prefers the application context, so that a short-lived context is not kept by the cached
        // objects.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String packageName = context.getPackageName();
        // Recorded before creation, so a later initialize with another package changes which entry
        // getDefaultInstance returns.
        defaultPackageName = packageName;
        return getOrCreate(context, packageName);
    }

    public static LegacyConfig getOrCreate(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // Lookup and insertion share one lock, so two threads cannot create two objects for
            // the same package.
            synchronized (lock) {
                LegacyConfig legacyConfig = instances.get(packageName);
                if (legacyConfig == null) {
                    legacyConfig = new AppImpl(context, packageName);
                    instances.put(packageName, legacyConfig);
                }
                return legacyConfig;
            }
        }
        throw new IllegalArgumentException("packageName can not be empty");
    }

    public static LegacyConfig getByPackage(String packageName) {
        LegacyConfig legacyConfig;
        synchronized (lock) {
            legacyConfig = instances.get(packageName);
            if (legacyConfig == null) {
                throw new IllegalStateException("you should call AGConnectApp.initialize first");
            }
        }
        return legacyConfig;
    }
}
