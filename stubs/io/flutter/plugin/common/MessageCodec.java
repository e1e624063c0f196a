/*
 * Stand-in for Flutter's MessageCodec: messages stay in process as objects, so a codec only names
 * the format a platform view's creation arguments come in.
 */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
