// Stand-in for the stark framework's Baidu AI helper: its access tokens by key.
package stark.common.apis.baidu;

import java.util.HashMap;
import java.util.Map;

public class BaseBdAiApiHelper {
    private final Map<String, String> tokenCache = new HashMap<>();

    public static Map<String, String> tokenCache(BaseBdAiApiHelper helper) {
        return helper.tokenCache;
    }
}
