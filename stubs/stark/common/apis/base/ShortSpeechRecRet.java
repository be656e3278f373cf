// Stand-in for the stark framework's short speech recognition result.
package stark.common.apis.base;

import java.util.List;

public class ShortSpeechRecRet {
    public List<String> result;
}
