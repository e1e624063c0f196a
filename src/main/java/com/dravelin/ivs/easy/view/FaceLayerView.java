/*
 * Paints a full-view overlay: a solid background colour, an oval hole cleared through it, and a
 * filled arc-shaped hint band across the top of a second oval. drawHollowRect, drawHintRect and
 * updateBgColor each store their value and schedule a redraw, and onDraw paints from whatever is
 * stored at that moment.
 */
package com.dravelin.ivs.easy.view;

import app.audio.ResourceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class FaceLayerView extends View {

    private Paint mColorPaint, mClearPaint, mBitPaint;
    private Path mHintPath;
    private Paint mHintPaint;
    private Bitmap mFaceMask;
    private RectF mDestRect;
    private Rect mFaceRect;
    private RectF mHollowRect;

    private RectF mHintRect;


    public FaceLayerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FaceLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FaceLayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mColorPaint = new Paint();
        mColorPaint.setColor(getResources().getColor(ResourceUtils.getResourceId(context, "color", "viewBgColor")));
        mColorPaint.setStyle(Paint.Style.FILL);

        mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mClearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode makes anything drawn with this paint erase pixels to transparent instead of
        // adding colour, which is how the face hole is cut.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);

        mHintPaint = new Paint();
        mHintPaint.setColor(getResources().getColor(ResourceUtils.getResourceId(context, "color", "hintBgColor")));
        mHintPaint.setStyle(Paint.Style.FILL);

        mHintPath = new Path();

        Drawable drawable = getResources().getDrawable(ResourceUtils.getResourceId(context, "drawable", "htjc_face_mask"));
        // The cast requires the named drawable resource to be a bitmap; any other drawable type
        // throws ClassCastException here.
        mFaceMask = ((BitmapDrawable) drawable).getBitmap();

        mDestRect = new RectF();
        if (mFaceMask != null) {
            mFaceRect = new Rect(0, 0, mFaceMask.getWidth(), mFaceMask.getHeight());
        }
    }

    public void drawHintRect(RectF rect) {
        // The rectangle is stored directly without copying, and passing null removes the hint on
        // the next draw; postInvalidate lets this be called from a non-UI thread.
        mHintRect = rect;
        postInvalidate();
    }

    public void drawHollowRect(RectF rect) {
        mHollowRect = rect;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 颜色背景
        canvas.drawColor(mColorPaint.getColor());
        // 人脸孔洞
        if (mHollowRect != null) {
            canvas.drawOval(mHollowRect,mClearPaint);//画透明圆
        }
        // 人脸文字提示
        if (mHintRect != null) {
            // Angles run clockwise from the 3 o'clock direction, so the arc spans -150 to -30
            // degrees across the top of the oval, and close() joins its ends with a straight
            // chord, giving a filled cap shape. The path is emptied first, so only the current
            // rectangle's cap is drawn.
            mHintPath.reset();
            mHintPath.addArc(mHintRect, -150, 120);
            mHintPath.close();
            canvas.drawPath(mHintPath, mHintPaint);
        }

    }

    public void updateBgColor(int color) {
        mColorPaint.setColor(color);
        postInvalidate();
    }

}
