/*
 * Draws a circular progress indicator: a full track circle with a coloured arc over it whose
 * length is proportional to progress/maxProgress, starting at 12 o'clock and running clockwise.
 * Colours come from named resources at construction and can be replaced by the setters. Every
 * setter stores its value and calls postInvalidate, and onDraw rebuilds both shapes from the
 * current fields using one shared Paint.
 */
package com.dravelin.ivs.easy.view;

import app.audio.ResourceUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条view
 */

public class RoundProgressBarView extends View {

    /**
     * 画笔对象
     */
    private Paint mPaint;

    /**
     * view宽度
     */
    private int width;

    /**
     * 圆弧的宽度
     */
    private int ringWidth = 10;
    /**
     * 开始角度
     */
    private int startAngle = -90;
    /**
     * 圆环的颜色
     */
    private int ringColor = 0xffdddddd;
    /**
     * 圆环进度的颜色
     */
    private int progressColor = 0xff4484e7;
    /**
     * 圆环的当前进度
     */
    private int progress = 0;
    /**
     * 圆环的最大进度
     */
    private int maxProgress = 100;

    private Context context;


    public RoundProgressBarView(Context context) {
        this(context, null);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both colour lookups share one try, so if the first throws neither colour changes and the
        // built-in defaults stay; if only the second throws, the ring colour has already been
        // replaced.
        try{
            Resources res = context.getResources();
            ringColor = res.getColor(ResourceUtils.getResourceId(context,"color", "progressNormalColor"));
            progressColor = res.getColor(ResourceUtils.getResourceId(context,"color", "progressLoopingColor"));
        }catch (Exception e){
            e.printStackTrace();
        }
        setPaint();
    }

    private int dip2px(int value){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int)(value*density+0.5f);
    }

    private void drawOuterCircle(Canvas canvas, int px, int py) {
        // The stroke is centred on the circle's path, so subtracting half its width keeps the
        // outer edge inside the view: width 200 with ringWidth 10 gives radius 95, and the stroke
        // covers 90 to 100.
        int radius = getWidth() /2 - ringWidth / 2;
        mPaint.setStyle(Paint.Style.STROKE); //设置空心
        mPaint.setColor(ringColor);
        mPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(px,py,radius,mPaint);
    }

    private void  drawProgress(Canvas canvas, int px, int py) {
        int radius = getWidth() / 2 - ringWidth / 2;
        mPaint.setColor(progressColor);
        mPaint.setStrokeWidth(ringWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // A bounding square of the same radius and centre makes the arc lie exactly on the track
        // circle drawn before it.
        RectF rectF = new RectF(px - radius,py - radius,px+radius,py+radius);
        // Computed in double: progress 25 of 100 gives 90 degrees, a quarter turn from -90 to 0; a
        // maxProgress of 0 yields a non-finite sweep rather than an exception.
        float sweepAngle = (float)(progress*360.0/maxProgress);
        canvas.drawArc(rectF,startAngle,sweepAngle,false,mPaint);
    }

    private void setPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both centre coordinates use half the width, so the ring sits in the top square of the
        // view; the track is drawn before the arc so the arc paints over it.
        int center = getWidth() / 2;
        drawOuterCircle(canvas, center, center);
        drawProgress(canvas,center,center);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        width = getMeasuredWidth();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();
    }

    /**
     * 设置圆环的进度
     * @param progress 设置圆环的进度
     */
    public void setProgress(int progress) {
        // Clamps against the maxProgress in effect at this call, so set the maximum before the
        // progress; a later setMaxProgress does not revisit the stored value.
        if (progress < 0) {
            progress = 0 ;
        }else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        //刷新界面
        postInvalidate();
    }

    /**
     * 设置圆环进度的颜色
     * @param progressColor 颜色值
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();
    }

    /**
     * 设置圆环的颜色
     * @param ringColor 颜色值
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        postInvalidate();
    }

    /**
     * 设置圆弧的宽度
     * @param ringWidth 宽度
     */
    public void setRingWidth(int ringWidth) {
        // Used directly as a stroke width in pixels with no dp conversion; an odd value loses half
        // a pixel in the radius through integer division.
        this.ringWidth = ringWidth;
        postInvalidate();
    }
}
