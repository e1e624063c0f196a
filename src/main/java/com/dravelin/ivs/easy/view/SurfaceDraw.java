/*
 * Draws a face bounding box on a transparent surface layered above the window. drawFace locks the
 * surface canvas and wipes it. When a face is present, it scales the face coordinates from the
 * detector frame to the canvas size, optionally mirrors them horizontally, and strokes the
 * rectangle before posting the frame.
 */
package com.dravelin.ivs.easy.view;

import app.audio.DisplayUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import face.FaceInfo;
import face.FaceType;

public class SurfaceDraw extends SurfaceView {

    private static String TAG = SurfaceDraw.class.getSimpleName();
    public SurfaceHolder holder;

    private Paint pointPaint;
    private Paint rectPaint;
    private float dim;

    public SurfaceDraw(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SurfaceDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SurfaceDraw(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        // A transparent pixel format plus top Z order lets the box show over whatever lies beneath
        // without hiding it.
        setZOrderOnTop(true);
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(Color.GREEN);

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.GREEN);

        dim = DisplayUtils.getScreenDensity(context);
    }


    public void drawFace(FaceInfo faceInfo, boolean isMirror) {
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT);

                rectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                // Drawing with CLEAR erases the previous frame's box; the mode is then switched to
                // SRC so the rectangle is actually painted.
                canvas.drawPaint(rectPaint);

                rectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

                // Scaled by screen density so the line is about 2 dp thick on any screen.
                rectPaint.setStrokeWidth(2.0f * dim);
                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setAntiAlias(true);

                // With no face the wiped surface is still posted, which removes any earlier box.
                if(faceInfo.faceType != FaceType.HS_FACE_TYPE_NULL) {
                    // Face coordinates are given in a 480x640 frame (640x480 in landscape)
                    float rateX = canvas.getWidth() / 480f;
                    float rateY =  canvas.getHeight() / 640f;

                    if (canvas.getWidth() > canvas.getHeight()){
                        rateX = canvas.getWidth() / 640f;
                        rateY = canvas.getHeight() / 480f;
                    }

                    // Example: a 1080x1920 canvas gives rateX 2.25 and rateY 3; a face at left 100
                    // with width 200 maps to 225..675.
                    float left = faceInfo.left * rateX;
                    float top = faceInfo.top * rateY;
                    float right = left + faceInfo.width * rateX;
                    float bottom = top + faceInfo.height * rateY;

                    if (isMirror) {
                        // Mirroring reflects the horizontal span across the canvas width; the
                        // example above becomes 1080 - 675 = 405 to 1080 - 225 = 855, while top
                        // and bottom are unchanged.
                        left = canvas.getWidth() - (faceInfo.width + faceInfo.left) * rateX;
                        right = canvas.getWidth() - faceInfo.left * rateX;
                    }
                    canvas.drawRect(left,top,right,bottom,rectPaint);
                }
            }
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            // Any exception, including one from a null faceInfo, is swallowed, but a locked canvas
            // is still released so the surface is not left locked.
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

}
