/*
 * Draws a tick that marks a passed action. startTickAnim draws it stroke by stroke over a short
 * animation, from the short left arm to the end of the long right arm, in a circle of the view's
 * smaller side; before the first call nothing is drawn.
 */
package com.dravelin.ivs.easy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

public class HookAnimationView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private ValueAnimator tickAnimator;
    /** Share of the tick drawn so far, 0 to 1. */
    private float progress;

    public HookAnimationView(Context context) {
        this(context, null);
    }

    public HookAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HookAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void startTickAnim() {
        if (tickAnimator != null) {
            tickAnimator.cancel();
        }
        tickAnimator = ValueAnimator.ofFloat(0f, 1f);
        tickAnimator.setDuration(500);
        tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        tickAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (progress <= 0f || size <= 0f) {
            return;
        }
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        paint.setStrokeWidth(size / 12);
        tick.reset();
        tick.moveTo(left + size * 0.25f, top + size * 0.52f);
        tick.lineTo(left + size * 0.43f, top + size * 0.70f);
        tick.lineTo(left + size * 0.77f, top + size * 0.34f);
        PathMeasure measure = new PathMeasure(tick, false);
        Path drawn = new Path();
        // The two arms are one contour, so a share of its length draws them in order.
        measure.getSegment(0, measure.getLength() * progress, drawn, true);
        canvas.drawPath(drawn, paint);
    }
}
