/*
 * Draws the face box of the latest detection result over the camera preview. Results come in
 * preview pixels; setScale gives the factor from preview to view pixels, and a mirrored result
 * (front camera) is flipped left to right. A result without a face clears the box.
 */
package app.liveness.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import model.DetectResult;
import model.FaceType;

public class FaceOverlayView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale = 1f;
    /** The box in view pixels, or null when there is none to draw. */
    private RectF faceBox;

    public FaceOverlayView(Context context) {
        super(context);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void showResult(DetectResult result, boolean mirrored) {
        if (result == null || result.faceType == null || result.faceType == FaceType.HS_FACE_TYPE_NULL) {
            faceBox = null;
        } else {
            float left = result.x * scale;
            float right = (result.x + result.width) * scale;
            if (mirrored) {
                float width = getWidth();
                float mirroredLeft = width - right;
                right = width - left;
                left = mirroredLeft;
            }
            faceBox = new RectF(left, result.y * scale, right, (result.y + result.height) * scale);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faceBox != null) {
            canvas.drawRect(faceBox, boxPaint);
        }
    }
}
