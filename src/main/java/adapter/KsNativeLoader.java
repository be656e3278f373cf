package adapter;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Holds the Kuaishou native ad it loaded, until the ad is released.
 */
public final class KsNativeLoader {
    public KsNativeAd nativeAd;
}
