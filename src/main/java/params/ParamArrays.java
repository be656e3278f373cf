package params;

import android.util.SparseArray;

/** Fills the values a mediation bridge call carries besides its own arguments. */
public final class ParamArrays {
    private ParamArrays() {
    }

    /** Puts the call id under idKey and the class the call returns under returnTypeKey. */
    public static void putDefaults(int callId, SparseArray values, int idKey, int returnTypeKey, Class returnType) {
        values.put(idKey, callId);
        values.put(returnTypeKey, returnType);
    }
}
