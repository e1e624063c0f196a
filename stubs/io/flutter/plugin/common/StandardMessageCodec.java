/*
 * Stand-in for Flutter's StandardMessageCodec: creation arguments arrive already decoded (maps,
 * lists, strings, numbers), so the codec carries no encoding.
 */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
