/*
 * Abstract source of preview frames: a subclass builds the preview view, forwards each frame to
 * the registered FrameCallback, and starts or stops delivery.
 */
package app.liveness.preview;

import android.content.Context;
import android.view.View;

import com.dravelin.ivs.alg.LiveException;

public abstract class PreviewSource {
    /**
     * Rotation in degrees that LivenessController sends to the engine with every frame.
     */
    public int orientation;
    public PreviewConfig config;
    public boolean frontFacing;

    /**
     * 获取对应的预览视图
     *
     * @return 预览视图
     */
    public abstract View createView(Context context);

    /**
     * 设置视频帧回调
     *
     * @param frameCallback 帧回调
     */
    public abstract void setFrameCallback(FrameCallback frameCallback);

    /**
     * 开始摄像头
     */
    public abstract void start() throws LiveException;

    public abstract void stop();
}
