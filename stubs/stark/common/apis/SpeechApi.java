// Stand-in for the stark framework's speech API.
package stark.common.apis;

public class SpeechApi extends BaseApiWithKey {
    /** Baidu speech errors 3304 (too many requests per second) and 3305 (daily limit). */
    public boolean isReqLimitReached(int errNo) {
        return errNo == 3304 || errNo == 3305;
    }
}
