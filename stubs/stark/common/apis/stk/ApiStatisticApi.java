// Stand-in for the stark framework's API call statistics: logs each call.
package stark.common.apis.stk;

import android.util.Log;

public class ApiStatisticApi {
    private static final ApiStatisticApi INSTANCE = new ApiStatisticApi();

    public static ApiStatisticApi instance() {
        return INSTANCE;
    }

    public void apiCall(Object owner, KeyType keyType, boolean success, int count, Object callback) {
        Log.d("ApiStatisticApi", keyType + " " + success);
    }
}
