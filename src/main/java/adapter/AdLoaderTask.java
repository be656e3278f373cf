package adapter;

import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * Loads a number of ads through an ad that is already set up with its listener.
 */
public final class AdLoaderTask {
    public final NativeExpressAD ad;
    public final int count;

    public AdLoaderTask(NativeExpressAD ad, int count) {
        this.ad = ad;
        this.count = count;
    }

    public void execute() {
        ad.loadAD(count);
    }
}
