package identifier;

import android.content.Context;

/**
 * The device identifiers (OAID, VAID, AAID) of this app, with counts of the queries made for each
 * since the last statistics upload.
 */
public final class DeviceIdentifiers {
    public static int oaidQueryCount, oaidSuccessCount, oaidFailCount, oaidCacheCount;
    public static int vaidQueryCount, vaidSuccessCount, vaidFailCount, vaidCacheCount;
    public static int aaidQueryCount, aaidSuccessCount, aaidFailCount, aaidCacheCount;
    public static IdProviderHelper dbHelper;
    public final String packageName;

    public DeviceIdentifiers(Context context) {
        packageName = context.getPackageName();
        dbHelper = new IdProviderHelper(context);
    }

    /** One identifier's statistics: "package,queries,successes,failures,cache hits". */
    public static String buildStatistics(DeviceIdentifiers ids, int query, int success, int fail, int cache) {
        return ids.packageName + "," + query + "," + success + "," + fail + "," + cache;
    }
}
