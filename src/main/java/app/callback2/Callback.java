/*
 * Declares an empty interface with no methods to implement.
 */
package app.callback2;

public interface Callback {
}
