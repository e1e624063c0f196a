/*
 * Stand-in for Flutter's DartExecutor, the engine's BinaryMessenger. It routes in process by
 * channel name: handleMessageFromDart hands a message from the Dart side to the handler set for
 * its channel (no handler: an empty reply, as the engine gives), and what native code sends goes
 * to the dartSide, whoever plays Dart.
 */
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public class DartExecutor implements BinaryMessenger {
    public final FlutterJNI flutterJNI;
    public final AssetManager assetManager;
    public final Map<String, BinaryMessageHandler> handlers = new TreeMap<>();
    /** Receives every message native code sends, with its channel; null drops them. */
    public DartSide dartSide;
    /** Whether the engine handle told this executor it is attached to native. */
    public boolean attachedToJni;

    public DartExecutor(FlutterJNI flutterJNI, AssetManager assetManager) {
        this.flutterJNI = flutterJNI;
        this.assetManager = assetManager;
    }

    public void onAttachedToJni() {
        attachedToJni = true;
    }

    public void onDetachedFromJni() {
        attachedToJni = false;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void handleMessageFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public TaskQueue makeReplyChannel(TaskQueueOptions options) {
        return new TaskQueue() {
        };
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void dispatchMessage(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void sendWithReply(String channel, ByteBuffer message, BinaryReply callback) {
        send(channel, message, callback);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        if (dartSide != null) {
            dartSide.receive(channel, message, callback);
        }
    }

    @Override
    public void onPreEngineRestart() {
    }

    @Override
    public void onPostEngineRestart() {
    }

    public interface DartSide {
        void receive(String channel, Object message, BinaryReply reply);
    }
}
