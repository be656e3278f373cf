package gesture;

/** Told of each pinch step: the factor to scale by around the focus point. */
public interface ScaleListener {
    void zoomView(float scaleFactor, float focusX, float focusY);
}
