package app.core;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** The mediation's GDT adapter: holds the init config whose callback hears the app dialog's button. */
public final class GdtAdapterManager {
    public final MediationInitConfig initConfig;

    public GdtAdapterManager(MediationInitConfig initConfig) {
        this.initConfig = initConfig;
    }
}
