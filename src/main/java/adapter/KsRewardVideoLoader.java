package adapter;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Holds the Kuaishou reward video ad it loaded, until the ad is released.
 */
public final class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
