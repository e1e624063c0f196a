/*
 * The alpha player's platform view: a see-through TextureView whose surface, once available, the
 * view's ExoPlayerImpl draws the video into. The player is built and initialized with the view;
 * dispose releases it and the surface.
 */
package com.example.alpha_player_plugin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import plugin.alphaplayer.ExoPlayerImpl;

public class AlphaPlayerView implements PlatformView, TextureView.SurfaceTextureListener {
    public final int viewId;
    public final BinaryMessenger messenger;
    public final TextureView textureView;
    public final ExoPlayerImpl player;
    private Surface surface;

    public AlphaPlayerView(Context context, int viewId, BinaryMessenger messenger) {
        this.viewId = viewId;
        this.messenger = messenger;
        textureView = new TextureView(context);
        // A non-opaque texture lets the views behind show through the see-through parts of the
        // video.
        textureView.setOpaque(false);
        // The listener is set before any surface exists, so the player gets its surface only in
        // onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(this);
        player = new ExoPlayerImpl(context);
        player.initialize();
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public void dispose() {
        // The player is released first and the surface after it.
        player.release();
        releaseSurface();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Each newly available texture is wrapped in a new Surface and handed to the player.
        surface = new Surface(texture);
        player.setSurface(surface);
    }

    /**
     * The surface's size changes need no handling here, so this callback does nothing.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releaseSurface();
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // ends.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * The null check makes a second call, from dispose after destruction or the reverse, release
     * nothing more.
     */
    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
