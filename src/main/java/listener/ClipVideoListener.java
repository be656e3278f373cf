package listener;

/** Listener of a ClipView; ClipView takes its cut screen from the holder behind it. */
public interface ClipVideoListener {
}
