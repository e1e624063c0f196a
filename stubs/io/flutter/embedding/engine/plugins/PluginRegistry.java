/*
 * Stand-in for Flutter's engine-side PluginRegistry: where GeneratedPluginRegistrant adds plugins.
 */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
