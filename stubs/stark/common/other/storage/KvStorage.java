// Stand-in for the stark framework's key-value storage: strings in the app's shared preferences.
package stark.common.other.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class KvStorage {
    private final String name;

    public KvStorage(String name) {
        this.name = name;
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String get(String key) {
        return preferences().getString(key, null);
    }
}
