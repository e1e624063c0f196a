/*
 * Two possible action types for a message: APK or Jump.
 */
package app.config5;

public enum ActionType {
    APK,
    Jump
}
