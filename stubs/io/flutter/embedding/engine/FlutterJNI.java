/*
 * Stand-in for Flutter's FlutterJNI, the native engine's handle; there is no native engine here.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
}
