// Stand-in for the Kuaishou ad SDK's interstitial ad: only the listener setter the adapters call.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}
