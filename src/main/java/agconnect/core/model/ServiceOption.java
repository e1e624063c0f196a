/*
 * Describes how one service is registered: an implementation class to build or a ready instance,
 * bound to an interface type, plus singleton, lazy and eager flags. The static factories read
 * those flags from Singleton, Lazy and Eager annotations on the class and feed a Builder. The
 * Builder's build checks the inputs and produces the option. The static setters let the builder
 * assign the mutable flags after construction.
 */
package agconnect.core.model;

import java.lang.reflect.Modifier;

import annotations.Eager;
import annotations.Lazy;
import annotations.Singleton;

/**
 * Service Option perform auto-loading operation on each service in AGConnect
 */
public class ServiceOption {

    public final Class<?> interfaceType;

    public final Class<?> implementationType;

    /**
     * Mutable flags, which Builder.build assigns through the static setters once the option is
     * constructed.
     */
    public boolean singleton;

    public boolean eager;

    public boolean lazy;

    public final Object instance;

    /**
     * Class-based option: instance stays null, so the two kinds differ in which of getType and
     * getInstance returns non-null.
     */
    public ServiceOption(Class<?> interfaceType, Class<?> implementationType) {
        this.interfaceType = interfaceType;
        this.implementationType = implementationType;
        this.instance = null;
    }

    public ServiceOption(Class<?> interfaceType, Object instance) {
        this.interfaceType = interfaceType;
        this.implementationType = null;
        this.instance = instance;
    }

    public boolean isEager() {
        return this.eager;
    }

    public Object getInstance() {
        return this.instance;
    }

    public Class<?> getInterfaceType() {
        return this.interfaceType;
    }

    public boolean isLazy() {
        return this.lazy;
    }

    public boolean isSingleton() {
        return this.singleton;
    }

    public Class<?> getType() {
        return this.implementationType;
    }

    public static Builder forClass(Class<?> cls) {
        // Uses the same class as interface and implementation, so passing a real interface makes
        // build throw, because build rejects interface implementations.
        return (new Builder()).setInterfaceType(cls).setImplementationType(cls).setSingleton(cls.isAnnotationPresent(Singleton.class)).setLazy(cls.isAnnotationPresent(Lazy.class)).setEager(cls.isAnnotationPresent(Eager.class));
    }

    public static Builder forInterfaceAndClass(Class<?> interfaceType, Class<?> implementationType) {
        return (new Builder()).setInterfaceType(interfaceType).setImplementationType(implementationType).setSingleton(implementationType.isAnnotationPresent(Singleton.class)).setLazy(implementationType.isAnnotationPresent(Lazy.class)).setEager(implementationType.isAnnotationPresent(Eager.class));
    }

    public static Builder forInstance(Class<?> cls, Object obj) {
        // Always marks the option singleton, since one shared object is supplied. Lazy and eager
        // are read from the annotations, but build copies only the singleton flag for instance
        // options.
        return (new Builder()).setInterfaceType(cls).setInstance(obj).setSingleton(true).setLazy(cls.isAnnotationPresent(Lazy.class)).setEager(cls.isAnnotationPresent(Eager.class));
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static boolean setSingleton(ServiceOption option, boolean value) {
        option.singleton = value;
        return value;
    }

    public static boolean setLazy(ServiceOption option, boolean value) {
        option.lazy = value;
        return value;
    }

    public static boolean setEager(ServiceOption option, boolean value) {
        option.eager = value;
        return value;
    }

    public static class Builder {
        public Class<?> interfaceType;
        public Class<?> implementationType;
        public boolean singleton;
        public boolean lazy;
        public boolean eager;
        public Object instance;

        public ServiceOption build() {
            // interfaceType is required on every path, and a missing one throws before anything
            // else is checked.
            if (this.interfaceType != null) {
                ServiceOption option;
                // An implementation class takes precedence when both it and an instance are set,
                // and the instance is then ignored.
                if (this.implementationType != null) {
                    // Rejects interfaces and non-public classes; for example, a package-private
                    // implementation class throws here.
                    if (!this.implementationType.isInterface() && Modifier.isPublic(this.implementationType.getModifiers())) {
                        option = new ServiceOption(this.interfaceType, this.implementationType);
                        ServiceOption.setSingleton(option, this.singleton);
                        ServiceOption.setLazy(option, this.lazy);
                        ServiceOption.setEager(option, this.eager);
                        return option;
                    } else {
                        throw new IllegalArgumentException("the clazz parameter cant be interface type or not public");
                    }
                } else if (this.instance != null) {
                    // Instance path: only singleton is copied, so lazy and eager stay false on the
                    // result.
                    option = new ServiceOption(this.interfaceType, this.instance);
                    ServiceOption.setSingleton(option, this.singleton);
                    return option;
                } else {
                    throw new IllegalArgumentException("the clazz or object parameter must set one");
                }
            } else {
                throw new IllegalArgumentException("the interface parameter cannot be NULL");
            }
        }

        public Builder setEager(boolean eager) {
            this.eager = eager;
            return this;
        }

        public Builder setLazy(boolean lazy) {
            this.lazy = lazy;
            return this;
        }

        public Builder setSingleton(boolean singleton) {
            this.singleton = singleton;
            return this;
        }

        public Builder setInterfaceType(Class<?> interfaceType) {
            this.interfaceType = interfaceType;
            return this;
        }

        public Builder setImplementationType(Class<?> implementationType) {
            this.implementationType = implementationType;
            return this;
        }

        public Builder setInstance(Object instance) {
            this.instance = instance;
            return this;
        }
    }
}
