/*
 * Keeps the play history as one JSON array under "list" in the "play_record" preferences file,
 * with the newest record at index 0. Each call re-reads and parses the stored array, and each
 * change writes it back whole. Records match by path, so one path has at most one entry as long as
 * every write goes through add.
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

import bean.PlayRecord;

/**
 * The play history, newest first, kept in preferences; records are told apart by their path.
 */
public class PlayRecordManager {
    private static final PlayRecordManager INSTANCE = new PlayRecordManager();

    public static PlayRecordManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("play_record", Context.MODE_PRIVATE);
    }

    public List<PlayRecord> getRecordList() {
        List<PlayRecord> list = new Gson().fromJson(prefs().getString("list", "[]"), new TypeToken<List<PlayRecord>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void save(List<PlayRecord> list) {
        prefs().edit().putString("list", new Gson().toJson(list)).apply();
    }

    private static int indexOf(List<PlayRecord> list, PlayRecord record) {
        for (int i = 0; i < list.size(); i++) {
            // Two null paths count as the same record.
            if (Objects.equals(list.get(i).path, record.path)) return i;
        }
        return -1;
    }

    public boolean isRecorded(PlayRecord record) {
        return indexOf(getRecordList(), record) >= 0;
    }

    /** A path played again moves to the top with its new time. */
    public void add(PlayRecord record) {
        // Example: the store holds [A, B, C] and a new record B2 has B's path. B is found at index
        // 1 and removed, giving [A, C]; then B2 goes to the front, giving [B2, A, C].
        List<PlayRecord> list = getRecordList();
        int i = indexOf(list, record);
        if (i >= 0) list.remove(i);
        list.add(0, record);
        save(list);
    }

    public void del(PlayRecord record) {
        List<PlayRecord> list = getRecordList();
        int i = indexOf(list, record);
        if (i >= 0) {
            list.remove(i);
            save(list);
        }
    }

    public void delAll() {
        save(new ArrayList<>());
    }
}
