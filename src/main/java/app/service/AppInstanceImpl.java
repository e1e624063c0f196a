/*
 * The AppInstance behind the static entry points: one instance per config source identifier,
 * each with a ServiceRepository built from its source's service options. initialize makes the
 * default instance over the package's ConfigInstance (the one AppImpl's legacy setters write to)
 * and then tells the FinishNotifier listeners; initializeWithOptions makes it from an
 * OptionsBuilder instead. Added auth and token providers become services through OptionsBuilder's
 * adapters.
 */
package app.service;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import agconnect.config.ConfigInstance;
import agconnect.core.internal.AgcUtils;
import agconnect.core.internal.ConfigImpl;
import agconnect.core.model.ServiceOption;
import config.AppInstance;
import config.AuthProvider;
import config.ConfigSource;
import config.OptionsBuilder;
import config.TokenProvider;

public class AppInstanceImpl extends AppService {
    public static final Map<String, AppInstance> instances = new HashMap<>();
    public static final Object lock = new Object();
    public final ConfigSource configSource;
    public final ServiceRepository repository;

    public AppInstanceImpl(ConfigSource configSource) {
        this.configSource = configSource;
        List<ServiceOption> options = configSource instanceof ConfigImpl ? ((ConfigImpl) configSource).getRouteOptions() : null;
        this.repository = new ServiceRepository(options, configSource.getContext());
    }

    /**
     * The default instance, or null before initialize.
     */
    public static AppInstance getDefault() {
        return getNamed(AgcUtils.DEFAULT_INSTANCE_KEY);
    }

    public static AppInstance getNamed(String identifier) {
        synchronized (lock) {
            return instances.get(identifier);
        }
    }

    /**
     * Keeps an existing default instance; the first call makes it.
     */
    public static void initialize(Context context) {
        synchronized (lock) {
            if (!instances.containsKey(AgcUtils.DEFAULT_INSTANCE_KEY)) {
                ConfigSource source = ConfigInstance.getInstance(context);
                instances.put(AgcUtils.DEFAULT_INSTANCE_KEY, new AppInstanceImpl(source));
            }
        }
        LifecycleRegistry.finishAll();
    }

    /**
     * Makes the default instance from the builder's options, replacing any earlier one.
     */
    public static void initializeWithOptions(Context context, OptionsBuilder builder) {
        ConfigSource source = builder.buildWithInstanceName(context, AgcUtils.DEFAULT_INSTANCE_KEY);
        synchronized (lock) {
            instances.put(AgcUtils.DEFAULT_INSTANCE_KEY, new AppInstanceImpl(source));
        }
        LifecycleRegistry.finishAll();
    }

    /**
     * The instance for the source's identifier, made on first request.
     */
    public static AppInstance fromConfigSource(ConfigSource configSource) {
        synchronized (lock) {
            AppInstance instance = instances.get(configSource.getIdentifier());
            if (instance == null) {
                instance = new AppInstanceImpl(configSource);
                instances.put(configSource.getIdentifier(), instance);
            }
            return instance;
        }
    }

    @Override
    public String getIdentifier() {
        return this.configSource.getIdentifier();
    }

    @Override
    public Context getContext() {
        return this.configSource.getContext();
    }

    @Override
    public ConfigSource getConfigSource() {
        return this.configSource;
    }

    @Override
    public <T> T getService(Class<? super T> serviceKey) {
        return this.repository.getService(this, serviceKey);
    }

    @Override
    public void addAuthProvider(AuthProvider authProvider) {
        this.repository.registerServices(new OptionsBuilder().addAuthProvider(authProvider).services, getContext());
    }

    @Override
    public void addTokenProvider(TokenProvider tokenProvider) {
        this.repository.registerServices(new OptionsBuilder().addTokenProvider(tokenProvider).services, getContext());
    }
}
