// Stand-in for the Kuaishou ad SDK's reward video ad: only the listener setter the adapters call.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}
