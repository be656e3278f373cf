// Stand-in for the GDT ad SDK (com.qq.e): the manager that shows the app open/install dialog.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public final class GDTAdManager {
    /** The listener of the dialog on show; a press on its button n goes to onButtonClick(n). */
    public volatile GDTAppDialogClickListener dialogListener;

    /** Shows the dialog and returns 1, the number of dialogs shown. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        dialogListener = listener;
        return 1;
    }
}
