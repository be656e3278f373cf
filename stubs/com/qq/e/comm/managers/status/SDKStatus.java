// Stand-in for the GDT ad SDK (com.qq.e): the version of the SDK built in.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.0-standin";
    }
}
