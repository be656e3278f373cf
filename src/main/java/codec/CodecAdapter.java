package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * A codec seen through buffer indexes: dequeue an input index, fill and queue it, dequeue an
 * output index, read and release it.
 */
public interface CodecAdapter {
    int dequeueInputIndex();

    int dequeueOutputIndex(MediaCodec.BufferInfo info);

    MediaFormat outputFormat();

    ByteBuffer inputBuffer(int index);

    ByteBuffer outputBuffer(int index);

    void queueInput(int index, int size, int flags, long timeUs);

    void queueSecureInput(int index, base.CryptoData cryptoData, long timeUs);

    void releaseOutput(int index, boolean render);

    void releaseOutputAt(int index, long renderTimeNs);

    void flush();

    void release();

    void setFrameRenderedListener(video.FrameRenderListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setScalingMode(int mode);
}
