/*
 * Keeps the user's collected resources as one JSON array under the key "list" in the "collect"
 * preferences file. Each public call re-reads and parses the whole array, and each change writes
 * the whole array back, so there is no in-memory copy to fall out of date. Items match by url
 * through indexOf. add puts a new item first and skips one already present, and del removes the
 * first match.
 */
package flc.ast.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stark.common.bean.StkResBean;

/**
 * The user's collection of resources, kept in preferences; items are told apart by their url.
 */
public class CollectManager {
    private static final CollectManager INSTANCE = new CollectManager();

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("collect", Context.MODE_PRIVATE);
    }

    public List<StkResBean> getCollectList() {
        // An empty store reads as "[]", an empty list; a stored JSON null parses to null, which
        // the next line turns into an empty list.
        List<StkResBean> list = new Gson().fromJson(prefs().getString("list", "[]"), new TypeToken<List<StkResBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void save(List<StkResBean> list) {
        prefs().edit().putString("list", new Gson().toJson(list)).apply();
    }

    private static int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            // Objects.equals makes two null urls a match.
            if (Objects.equals(list.get(i).getUrl(), bean.getUrl())) return i;
        }
        return -1;
    }

    public boolean isCollect(StkResBean bean) {
        return indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        if (indexOf(list, bean) < 0) {
            list.add(0, bean);
            save(list);
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        int i = indexOf(list, bean);
        if (i >= 0) {
            list.remove(i);
            save(list);
        }
    }

    public void delAll() {
        save(new ArrayList<>());
    }
}
