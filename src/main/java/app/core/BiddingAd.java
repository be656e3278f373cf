package app.core;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A GDT ad in a bidding, with the cpm it bid; the winner is told its price.
 */
public final class BiddingAd {
    public final NativeExpressADView ad;
    private final double cpm;

    public BiddingAd(NativeExpressADView ad, double cpm) {
        this.ad = ad;
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }
}
