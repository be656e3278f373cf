// Stand-in for the bytedance mediation (GroMore) GDT adapter: its init config with the init callback.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;
import java.util.function.Function;

public final class MediationInitConfig {
    private final Function<SparseArray, Object> initCallback;

    public MediationInitConfig(Function<SparseArray, Object> initCallback) {
        this.initCallback = initCallback;
    }

    public Function<SparseArray, Object> getInitCallback() {
        return initCallback;
    }
}
