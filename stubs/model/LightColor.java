/*
 * Stand-in for the liveness engine SDK's LightColor: the guide-light colour the screen shows.
 */
package model;

public enum LightColor {
    White, Red, Green, Blue
}
