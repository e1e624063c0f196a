/*
 * Final class with no members, so it holds no state or behavior.
 */
package app.player;

public final class PlayerStub {
}
