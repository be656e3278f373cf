/*
 * Drives the collection screen, the Mine page of MainActivity and the play history screen through
 * JobSupport.click. That helper waits past the app's fast-click guard and drains the main looper.
 * Data is seeded through the CollectManager and PlayRecordManager singletons before each screen is
 * built. The tests then check adapter counts, manager contents, started intents and toasts.
 * Clearing a list goes through a confirm dialog; clearing a list that is already empty shows the
 * no_data toast and no dialog.
 */
package flc.ast;

import static flc.ast.JobSupport.click;
import static flc.ast.JobSupport.started;
import static flc.ast.JobSupport.row;
import static flc.ast.JobSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bean.PlayRecord;

import com.google.gson.Gson;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.manager.CollectManager;
import flc.ast.manager.PlayRecordManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stark.common.bean.StkResBean;

/** My collection, the Mine page and the play history screen. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static PlayRecord record(String path) {
        PlayRecord r = new PlayRecord();
        r.path = path;
        r.time = "2024/01/05 09:30";
        return r;
    }

    /**
     * Presses the positive button of the newest AlertDialog, then drains the looper so the removal
     * reaches the views.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCollection_removeOne_clearAllWithConfirm_thenNothingToClear() throws Exception {
        // Gson's lenient parsing accepts the unquoted names and single-quoted urls, giving three
        // beans: A, B and C.
        for (StkResBean b : new Gson().fromJson("[{name:A,url:'http://h/a'},{name:B,url:'http://h/b'},{name:C,url:'http://h/c'}]", StkResBean[].class)) {
            CollectManager.getInstance().add(b);
        }
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // The collect view of the third row, C, removes that entry from both the adapter and the
        // manager.
        click(row(list, 2).findViewById(R.id.ivCollect));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, CollectManager.getInstance().getCollectList().size());

        click(a.findViewById(R.id.ivClear));
        confirmLatestDialog();
        assertTrue(CollectManager.getInstance().getCollectList().isEmpty());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());

        click(a.findViewById(R.id.ivClear));
        assertEquals(a.getString(R.string.no_data), toast());
        // The latest dialog is still the one confirmed above, now closed, so the empty clear
        // opened no new one.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void minePage_historyOnResume_openRecord_historyScreen_permissionThenChoose() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.findViewById(R.id.tvTabMine));
        click(main.findViewById(R.id.linRecord));
        // With no history, the record entry shows a toast and starts nothing.
        assertEquals(main.getString(R.string.no_play_record), toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        PlayRecordManager.getInstance().add(record("/sdcard/Movies/clip.mp4"));
        // Pausing and resuming makes the page reload its history, which now holds the record just
        // added.
        c.pause().resume();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        click(row(list, 0));
        Intent detail = started(main, VideoDetailActivity.class);
        assertEquals("/sdcard/Movies/clip.mp4", detail.getStringExtra("path"));
        assertFalse(detail.getBooleanExtra("type", true));

        click(main.findViewById(R.id.linRecord));
        started(main, PlayRecordActivity.class);

        // With both media permissions granted, the collect entry goes straight to
        // ChooseVideoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        click(main.findViewById(R.id.linCollect));
        started(main, ChooseVideoActivity.class);
    }

    @Test
    public void playRecords_reopen_clearAllWithConfirm() throws Exception {
        PlayRecordManager.getInstance().add(record("/sdcard/Movies/a.mp4"));
        PlayRecordManager.getInstance().add(record("/sdcard/Movies/b.mp4"));
        PlayRecordActivity a = Robolectric.buildActivity(PlayRecordActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 holds a.mp4, which was added first, so the list shows the newest record first.
        click(row(list, 1));
        Intent detail = started(a, VideoDetailActivity.class);
        assertEquals("/sdcard/Movies/a.mp4", detail.getStringExtra("path"));
        assertTrue(detail.getBooleanExtra("type", false));

        click(a.findViewById(R.id.ivClear));
        confirmLatestDialog();
        assertTrue(PlayRecordManager.getInstance().getRecordList().isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        click(a.findViewById(R.id.ivClear));
        assertEquals(a.getString(R.string.no_data), toast());
    }
}
