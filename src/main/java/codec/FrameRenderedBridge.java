package codec;

import android.media.MediaCodec;

/**
 * Passes the codec's rendered-frame callbacks on to a FrameRenderListener, naming the adapter as
 * the codec.
 */
public final class FrameRenderedBridge implements MediaCodec.OnFrameRenderedListener {
    private final CodecAdapter adapter;
    private final video.FrameRenderListener listener;
    public final int kind;

    public FrameRenderedBridge(CodecAdapter adapter, video.FrameRenderListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
