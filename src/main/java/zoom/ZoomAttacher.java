/*
 * Pinch zoom for an ImageView. The view is switched to matrix scaling, and a ScaleGestureDetector
 * turns touch events into scale steps. Each step's factor and focus point go to a
 * ClipFragmentHolder wrapping this attacher, which changes scaleMatrix. getScale reads the scale
 * back from that matrix, and applyMatrix pushes it to the view.
 */
package zoom;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import app.core.ClipFragmentHolder;

/** Pinch zoom on an image view: each pinch step goes to its holder, which scales scaleMatrix up to maxScale. */
public final class ZoomAttacher {
    private final ImageView imageView;
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 3.0f;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Without the MATRIX scale type the view ignores setImageMatrix, so applyMatrix would have
        // no visible effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        final ClipFragmentHolder listener = new ClipFragmentHolder(this, 0);
        final ScaleGestureDetector detector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        listener.zoomView(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                        return true;
                    }
                });
        imageView.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
    }

    /** The current scale, read from the matrix. */
    public float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        // The hypotenuse of scale-x and skew-y gives the scale even when the matrix also rotates;
        // a plain 2x scale gives hypot(2, 0) = 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        imageView.setImageMatrix(scaleMatrix);
    }
}
