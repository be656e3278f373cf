package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * The chain step that changes speed and pitch: its formats, buffers and the output sample rate
 * asked for (-1: the input's).
 */
public final class SpeedProcessor implements AudioProcessor {
    public float speed;
    public float pitch;
    public AudioFormatSpec pendingInputFormat;
    public AudioFormatSpec pendingOutputFormat;
    public AudioFormatSpec inputFormat;
    public AudioFormatSpec outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
