/*
 * Builds an executor of type T from optional arguments.
 */
package factory;

public interface ExecutorFactory<T> {
    T create(Object... args);
}
