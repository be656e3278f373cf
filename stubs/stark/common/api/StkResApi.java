// Stand-in for the stark framework's resource API: requests a tag's resource list over HTTP and parses it.
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    /** Host (and port) that every request goes to, in place of the one the URL names: this machine's stand-in server. */
    public static final String HOST_PROPERTY = "stk.res.host";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * GET url?params; the answer {"code":0,"msg":..,"data":[..]} comes to the callback on the main
     * thread, unless the owner is destroyed by then.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<List<StkResBean>> callback) {
        Uri.Builder b = Uri.parse(url).buildUpon().encodedAuthority(System.getProperty(HOST_PROPERTY, "127.0.0.1:8787"));
        for (Map.Entry<String, Object> e : params.entrySet()) b.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        String target = b.build().toString();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            String msg;
            List<StkResBean> data = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(10000);
                if (c.getResponseCode() != 200) throw new Exception("HTTP " + c.getResponseCode());
                JsonObject ret = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
                ok = ret.get("code").getAsInt() == 0;
                msg = ret.get("msg").getAsString();
                if (ok) data = new Gson().fromJson(ret.get("data"), new TypeToken<List<StkResBean>>() {
                }.getType());
            } catch (Exception e) {
                msg = e.toString();
            }
            boolean success = ok;
            String message = msg;
            List<StkResBean> result = data;
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(success, message, result);
                }
            });
        }, "StkResApi").start();
    }
}
