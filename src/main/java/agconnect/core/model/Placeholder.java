/*
 * Empty final class with no members, state or behavior.
 */
package agconnect.core.model;

public final class Placeholder {

}
