// Stand-in for the Kuaishou ad SDK's native ad: only the listener setter the adapters call.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(VideoPlayListener listener);

    interface VideoPlayListener {
    }
}
