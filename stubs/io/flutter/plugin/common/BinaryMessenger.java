/*
 * Stand-in for the Flutter engine's BinaryMessenger (the Flutter host is not served by any
 * registry). Messages stay in process as plain objects: a method call travels as a MethodCall and
 * its reply as the envelope Flutter's method codec uses ([result], [code, message, details], or
 * null for not implemented). The members are the ones FlutterNativeView overrides, plus the
 * object send that the channels use.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    TaskQueue makeReplyChannel(TaskQueueOptions options);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void dispatchMessage(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);

    void send(String channel, ByteBuffer message);

    void sendWithReply(String channel, ByteBuffer message, BinaryReply callback);

    void onPreEngineRestart();

    void onPostEngineRestart();

    /** Sends an in-process message to the Dart side; messengers that reach no Dart side drop it. */
    default void send(String channel, Object message, BinaryReply callback) {
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    interface TaskQueue {
    }

    class TaskQueueOptions {
    }
}
