/*
 * Centres the preview view with a face overlay stacked on top, both scaled to the largest size
 * that keeps the preview's aspect ratio and fits the layout. Results reach the overlay through
 * drawResult only once ready is set, and they are mirrored for front cameras.
 */
package app.liveness.preview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import model.DetectResult;
import app.liveness.overlay.FaceOverlayView;

public class PreviewLayout extends RelativeLayout {
    public boolean ready;
    public boolean mirrored;
    public int previewWidth;
    public int previewHeight;
    public LayoutParams sourceParams;
    public LayoutParams overlayParams;
    public FaceOverlayView overlayView;

    public PreviewLayout(Context context, View source, boolean frontFacing) {
        super(context);
        // Reads the size set by createView; it must be non-zero for the fit ratios to be finite.
        previewWidth = source.getWidth();
        previewHeight = source.getHeight();
        // Both sizes stay zero until the first onMeasure works them out.
        sourceParams = new LayoutParams(0, 0);
        sourceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(source, sourceParams);
        overlayView = new FaceOverlayView(context);
        overlayParams = new LayoutParams(0, 0);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(overlayView, overlayParams);
        mirrored = frontFacing;
    }

    public void drawResult(DetectResult frameResult) {
        if (ready) {
            overlayView.showResult(frameResult, mirrored);
        }
    }

    public final void fitOverlay(int layoutWidth, int layoutHeight) {
        // Fits inside the layout: a 1080x1920 layout over a 480x640 preview gives min(2.25, 3.0) =
        // 2.25, so 1080x1440, and the overlay is given the same scale.
        float ratio = Math.min(layoutWidth * 1.0f / previewWidth, layoutHeight * 1.0f / previewHeight);
        overlayParams.width = (int) (ratio * previewWidth);
        overlayParams.height = (int) (ratio * previewHeight);
        overlayView.setScale(ratio);
    }

    public final void fitSource(int layoutWidth, int layoutHeight) {
        float ratio = Math.min(layoutWidth * 1.0f / previewWidth, layoutHeight * 1.0f / previewHeight);
        sourceParams.width = (int) (ratio * previewWidth);
        sourceParams.height = (int) (ratio * previewHeight);
    }

    public final void fitLayouts(int layoutWidth, int layoutHeight) {
        // Skips the fit when either side is zero.
        if (layoutWidth * layoutHeight == 0) {
            return;
        }
        fitSource(layoutWidth, layoutHeight);
        fitOverlay(layoutWidth, layoutHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Resizes the source and overlay params to the bounds given, before the children are
        // measured with them.
        fitLayouts(widthSize, heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public PreviewLayout(Context context) {
        super(context);
    }
}
