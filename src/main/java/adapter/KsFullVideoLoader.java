package adapter;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the Kuaishou full-screen video ad it loaded, until the ad is released.
 */
public final class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
