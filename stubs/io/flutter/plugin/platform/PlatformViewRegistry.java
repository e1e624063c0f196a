/*
 * Stand-in for Flutter's PlatformViewRegistry: view factories by view type id.
 */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
