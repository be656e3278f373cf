package identifier;

import android.content.Context;

/**
 * Reaches the vivo identifier provider through a context's content resolver.
 */
public final class IdProviderHelper {
    public final Context context;

    public IdProviderHelper(Context context) {
        this.context = context;
    }
}
