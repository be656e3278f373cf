/*
 * Runs one of two ad-SDK queries as a Callable, chosen by kind. Kind 0 shows the GDT
 * open-or-install dialog with a kind-0 ClipFragmentHolder as its click listener and returns the
 * dialog call's int result. Any other kind returns the integrated SDK version.
 */
package app.core;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AdSdkTask implements Callable {
    public final int kind;
    public final GdtAdapterManager owner;

    public AdSdkTask(GdtAdapterManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int result;
        switch (this.kind) {
            case 0:
                // Stays 0 when the dialog call throws, because the exception is only printed.
                result = 0;
                try {
                    result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new ClipFragmentHolder(this.owner, 0));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return result;
            default:
                Objects.requireNonNull(this.owner);
                return SDKStatus.getIntegrationSDKVersion();
        }
    }
}
