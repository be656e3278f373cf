package base;

import android.media.MediaCodec;

/**
 * How an encrypted sample is encrypted, in the form the codec takes.
 */
public final class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
