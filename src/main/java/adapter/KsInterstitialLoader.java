package adapter;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Holds the Kuaishou interstitial ad it loaded, until the ad is released.
 */
public final class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
