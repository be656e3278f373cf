// Stand-in for utilcode's obfuscated system toast: shown by the platform's toast service.
package com.blankj.utilcode.util;

public final class Q_2 extends N_2 {
    public Q_2(S_2 b) {
        super(b);
    }
}
