/*
 * Runs an Android Camera as a PreviewSource. The constructor picks the camera id from the
 * configured facing and works out the display and frame rotations ahead of time. createView
 * returns a SurfaceView whose holder callbacks attach or detach the display surface. start opens
 * the camera, applies NV21 format, focus mode and the exact configured size, and sends every
 * preview frame to frameCallback. start, stop and updateSurface share camera, surfaceHolder and
 * previewing, so the surface may arrive either before or after start.
 */
package app.liveness.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dravelin.ivs.alg.LiveException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends PreviewSource {

    public Camera camera;
    public int cameraId;
    public int displayOrientation;
    public SurfaceHolder surfaceHolder;
    public FrameCallback frameCallback;
    public boolean previewing;

    public CameraPreview() {
    }

    /**
     * 将String描述转换成系统cameraid.
     */
    public static int resolveCameraId(String facing) {
        // Falls back to the other facing when the requested one is missing, so -1 means there is
        // no camera at all or the facing string is unknown.
        if (facing.equals(PreviewConfig.BACK_FACING)) {
            int id = findBackCameraId();
            if (id == -1) {
                id = findFrontCameraId();
            }
            return id;
        } else if (facing.equals(PreviewConfig.FRONT_FACING)) {
            int id = findFrontCameraId();
            if (id == -1) {
                id = findBackCameraId();
            }
            return id;
        } else {
            return -1;
        }
    }

    public static int findBackCameraId() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        // Returns the first matching index in system order, or -1 when no camera faces back.
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return camIdx;
            }
        }

        return -1;
    }

    public static int findFrontCameraId() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }

        return -1;
    }

    /**
     * context must be an Activity or the cast throws; the result becomes the orientation sent to
     * the engine with each frame.
     */
    public static int getCameraRotation(Context context, int cameraId){
        int result = 0;
        //摄像头方向
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        //控件显示的旋转角度
        int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        Log.i("DeviceCamera", "cameraInfo = " + info.orientation + "degree = " + degrees);
        // Adds sensor and display rotation and then negates the sum modulo 360; sensor 90 at
        // rotation 0 gives 90 and then 270, and sensor 270 at rotation 90 gives 0.
        result = (info.orientation + degrees) % 360;
        result = (360 - result) % 360;

        return result;
    }

    public static int getDisplayOrientation(Context context, int cameraId) {                                // 计算预览显示的旋转角度
        int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        // Front camera: negate (sensor + display), so sensor 270 at rotation 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back camera: sensor minus display, with +360 keeping the value non-negative; sensor
            // 90 gives 0 at rotation 90 and 180 at rotation 270.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    public CameraPreview(Context context, PreviewConfig property) throws LiveException {
        config = property;
        cameraId = resolveCameraId(config.facing);
        // An unknown facing, or a device with no camera, makes construction fail here instead of
        // in start.
        if (cameraId == -1) {
            throw new LiveException("invalid camera id: " + config.facing);
        }
        displayOrientation = getDisplayOrientation(context, cameraId);
        orientation = getCameraRotation(context,cameraId);
        frontFacing = cameraId == findFrontCameraId();
        previewing = false;
    }

    @Override
    public View createView(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        // Sizes the view before layout so PreviewLayout can read getWidth and getHeight; at 90 or
        // 270 degrees the sides swap, so 640x480 becomes 480 wide and 640 tall.
        if (displayOrientation == 90 || displayOrientation == 270) {
            surfaceView.setRight(config.height);
            surfaceView.setBottom(config.width);
        } else {
            surfaceView.setRight(config.width);
            surfaceView.setBottom(config.height);
        }
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // If the camera is not open yet the holder is only stored, and start attaches it
                // later.
                updateSurface(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Detaching stops the preview but leaves the camera open.
                updateSurface(null);
            }
        });
        return surfaceView;
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void start() throws LiveException {
        // Calling start again while previewing returns without opening the camera again.
        if (previewing) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation);
            // Runs after open and before startPreview; a size that is not supported throws here
            // and is rethrown below as a LiveException.
            configureParameters();
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    if (frameCallback != null){
                        // Frames are reported with format 0 and the configured size, which
                        // configureParameters has made the actual preview size.
                        frameCallback.onFrame(bytes, 0, config.width, config.height);
                    }
                }
            });
            // With no surface yet, the preview starts without a display, and updateSurface
            // attaches one when the view's surface is created.
            if (surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            // Every failure, including open and size errors, releases the camera if it was opened
            // and becomes a LiveException that carries only the message.
            stop();
            throw new LiveException(e.getMessage());
        }
    }

    @Override
    public void stop() {
        if (camera != null) {
            // Clears the callback first so that frames stop being forwarded before the preview
            // stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public List<String> listCameraIds() {
        List<String> ids = new ArrayList<>(0);
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            // Ids are the plain indices 0 to count-1 written as strings, the same numbering that
            // Camera.open takes.
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    public final void updateSurface(SurfaceHolder surfaceHolder) {
        // The same holder, including null twice, is ignored, so repeated surface events do not
        // restart the preview.
        if (this.surfaceHolder == surfaceHolder) {
            return;
        }
        this.surfaceHolder = surfaceHolder;
        // If the camera is not open, the holder is only remembered for start.
        if (camera == null) {
            return;
        }

        if (this.surfaceHolder == null) {
            camera.stopPreview();
            previewing = false;
        } else {
            try {
                camera.setPreviewDisplay(this.surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.startPreview();
            previewing = true;
        }
    }

    public final void configureParameters() throws Exception {
        // 设置预览参数
        Camera.Parameters parameters = camera.getParameters();
        // 设置预览帧数据为视频帧数据YUV_NV21
        parameters.setPreviewFormat(ImageFormat.NV21);
        // 设置聚焦参数
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // 获取设备支持的大小
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // 查找与配置一致的大小
        boolean sizeSet = false;
        // Needs an exact width and height match and has no closest-size fallback; a 1280x720
        // config missing from the list throws.
        for (Camera.Size size : sizes) {
            if (size.width == config.width && size.height == config.height) {
                parameters.setPreviewSize(config.width, config.height);
                sizeSet = true;
                break;
            }
        }
        if (!sizeSet) {
            throw new Exception("invalid preview size");
        }
        camera.setParameters(parameters);
    }
}
