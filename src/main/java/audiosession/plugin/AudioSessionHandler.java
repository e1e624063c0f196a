/*
 * The per-engine side of the audio session plugin: it holds the application context and the
 * engine's messenger while the plugin is attached, and lets go of both on dispose.
 */
package audiosession.plugin;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public class AudioSessionHandler {
    public Context context;
    public BinaryMessenger messenger;

    public AudioSessionHandler(Context context, BinaryMessenger messenger) {
        this.context = context;
        this.messenger = messenger;
    }

    public void dispose() {
        context = null;
        messenger = null;
    }
}
