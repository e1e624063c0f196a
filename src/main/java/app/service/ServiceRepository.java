/*
 * Resolves service objects by interface type from ServiceOption definitions. Lazy definitions go
 * into static maps shared by every repository. Other definitions go into this instance's map.
 * Eager options are built once, at registration, into the static sharedServices map. getService
 * checks this instance's definitions first. A definition found only in the shared map returns just
 * the prebuilt shared object. For instance definitions, the object is cached when it is a
 * singleton, and otherwise built by createService on every call.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import config.AppInstance;
import agconnect.core.model.ServiceOption;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceRepository {
    /**
     * Static maps shared by all repositories, keyed by interface type, so they keep their contents
     * for the whole process.
     */
    public static Map<Class<?>, ServiceOption> sharedServiceDefs = new HashMap();
    public static Map<Class<?>, Object> sharedServices = new HashMap();
    public Map<Class<?>, ServiceOption> serviceDefs = new HashMap();
    public Map<Class<?>, Object> services = new HashMap();

    public ServiceRepository(List<ServiceOption> serviceOptions, Context context) {
        registerServices(serviceOptions, context);
    }

    public <T> T getService(AppInstance appInstance, Class<?> interfaceType) {
        ServiceOption serviceOption = this.serviceDefs.get(interfaceType);
        if (serviceOption == null) {
            // A shared definition never gives a new object: it returns the eagerly built entry, or
            // null if none was built.
            serviceOption = sharedServiceDefs.get(interfaceType);
            if (serviceOption != null) {
                return (T) sharedServices.get(interfaceType);
            }
        }
        if (serviceOption == null) {
            return null;
        }
        // Only non-null results are cached, so a singleton whose creation failed is tried again on
        // the next call.
        if (serviceOption.isSingleton()) {
            Object cached = this.services.get(interfaceType);
            if (cached != null) {
                return (T) cached;
            }
        }
        Object created = createService(appInstance, serviceOption);
        if (created != null && serviceOption.isSingleton()) {
            this.services.put(interfaceType, created);
        }
        return (T) created;
    }

    /**
     * Returns the option's preset instance if there is one. Otherwise it tries a (Context,
     * AppInstance) constructor, then (Context), then the no-argument one. Any reflection failure
     * is logged and gives null.
     */
    public final Object createService(AppInstance appInstance, ServiceOption serviceOption) {
        if (serviceOption.getInstance() != null) {
            return serviceOption.getInstance();
        }
        Class<?> clazz = serviceOption.getType();
        if (clazz == null) {
            return null;
        }
        try {
            Constructor constructor = findConstructor(clazz, Context.class, AppInstance.class);
            if (constructor != null) {
                // appInstance is dereferenced here, so it must be non-null whenever the option has
                // a type and no preset instance.
                return constructor.newInstance(new Object[]{appInstance.getContext(), appInstance});
            }
            constructor = findConstructor(clazz, Context.class);
            return constructor != null ? constructor.newInstance(new Object[]{appInstance.getContext()}) : clazz.newInstance();
        } catch (InstantiationException e) {
            Log.e("ServiceRepository", "Instantiate service exception " + e.getLocalizedMessage());
            return null;
        } catch (InvocationTargetException e) {
            Log.e("ServiceRepository", "Instantiate service exception " + e.getLocalizedMessage());
            return null;
        } catch (IllegalAccessException e) {
            Log.e("ServiceRepository", "Instantiate service exception " + e.getLocalizedMessage());
            return null;
        }
    }

    // Registers the definitions and eagerly creates the shared instances that ask for it.
    public void registerServices(List<ServiceOption> list, Context context) {
        // A null list registers nothing and leaves both maps unchanged.
        if (list == null) {
            return;
        }
        for (ServiceOption serviceOption : list) {
            if (serviceOption.isLazy()) {
                // The first lazy definition for an interface wins across all repositories, and
                // later duplicates are ignored.
                if (!sharedServiceDefs.containsKey(serviceOption.getInterfaceType())) {
                    sharedServiceDefs.put(serviceOption.getInterfaceType(), serviceOption);
                }
            } else {
                // A later non-lazy definition for the same interface replaces the earlier one.
                this.serviceDefs.put(serviceOption.getInterfaceType(), serviceOption);
            }
            // At most one shared object is built per interface per process. Only the (Context) and
            // no-argument constructors are tried here.
            if (serviceOption.isEager() && serviceOption.getType() != null && !sharedServices.containsKey(serviceOption.getInterfaceType())) {
                try {
                    Constructor constructor = findConstructor(serviceOption.getType(), Context.class);
                    Object newInstance = constructor != null ? constructor.newInstance(new Object[]{context}) : serviceOption.getType().newInstance();
                    // Nothing is stored on failure, so a later registration of the same eager
                    // option tries again.
                    sharedServices.put(serviceOption.getInterfaceType(), newInstance);
                } catch (IllegalAccessException e) {
                    logSharedServiceError("AccessException", e);
                } catch (InstantiationException e) {
                    logSharedServiceError("InstantiationException", e);
                } catch (InvocationTargetException e) {
                    logSharedServiceError("TargetException", e);
                }
            }
        }
    }

    public final void logSharedServiceError(String errorKind, Exception exception) {
        Log.e("ServiceRepository", "Instantiate shared service " + errorKind + exception.getLocalizedMessage());
        // If the exception has no cause, an empty message is logged after the prefix.
        StringBuilder message = new StringBuilder().append("cause message:");
        Throwable cause = exception.getCause();
        Log.e("ServiceRepository", message.append(cause != null ? cause.getMessage() : "").toString());
    }

    // Returns the declared constructor whose parameter types match exactly, or null.
    public static Constructor findConstructor(Class<?> clazz, Class<?>... wantedTypes) {
        // Declared constructors include non-public ones. For a class with (Context) and (Context,
        // AppInstance) constructors, searching for (Context) returns only the one-parameter
        // constructor.
        for (Constructor constructor : clazz.getDeclaredConstructors()) {
            boolean matches;
            Class[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == wantedTypes.length) {
                matches = true;
                for (int i = 0; i < wantedTypes.length; i++) {
                    // Types are compared by identity, so a parameter declared as a subclass or
                    // supertype of the requested type never matches.
                    if (parameterTypes[i] != wantedTypes[i]) {
                        matches = false;
                    }
                }
            } else {
                matches = false;
            }
            if (matches) {
                return constructor;
            }
        }
        return null;
    }
}
