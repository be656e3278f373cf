package app.core;

import com.qq.e.comm.pi.IBidding;

/** An ad won in bidding, with the price (cpm) it was won at. */
public final class BiddingAd {
    public final IBidding ad;
    private final double cpm;

    public BiddingAd(IBidding ad, double cpm) {
        this.ad = ad;
        this.cpm = cpm;
    }

    public double getCpm() {
        return cpm;
    }
}
