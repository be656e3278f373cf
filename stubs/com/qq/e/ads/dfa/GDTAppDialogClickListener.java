// Stand-in for the GDT ad SDK (com.qq.e): the app open/install dialog's click listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
