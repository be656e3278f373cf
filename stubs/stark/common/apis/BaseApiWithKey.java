// Stand-in for the stark framework's API base with keys: keeps key info per key type (the key service is not rebuilt; a fresh key info stands for its answer).
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;

import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.IReqRetCallback;

public class BaseApiWithKey {
    private final Map<KeyType, KmKeyInfo> keyInfos = new EnumMap<>(KeyType.class);

    public static void saveKeyInfo(BaseApiWithKey api, KeyType keyType, KmKeyInfo info) {
        api.keyInfos.put(keyType, info);
    }

    /** The saved key info of keyType; a new one when there is none or refresh is set. */
    public void getKeyInfo(LifecycleOwner owner, KeyType keyType, boolean refresh, IReqRetCallback<KmKeyInfo> callback) {
        KmKeyInfo info = refresh ? null : keyInfos.get(keyType);
        if (info == null) {
            saveKeyInfo(this, keyType, info = new KmKeyInfo());
        }
        if (callback != null) {
            callback.onResult(true, "", info);
        }
    }
}
