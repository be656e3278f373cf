package app.ads;

import android.util.SparseArray;

/**
 * Writes an ad event into the array handed to the mediation callbacks.
 */
public final class AdEventHelper {
    /** Puts the event code under codeKey and the result type under typeKey. */
    public static void putEvent(int code, SparseArray array, int codeKey, int typeKey, Class type) {
        array.put(codeKey, code);
        array.put(typeKey, type);
    }
}
