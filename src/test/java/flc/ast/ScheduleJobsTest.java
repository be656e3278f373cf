/*
 * Opens MainActivity against the resource server that JobSupport.server(null) starts before each
 * test and stops after it, then waits until the schedule grid has rows. The tests cover the week
 * strip and category list that drive the grid, collect toggles kept in the CollectManager
 * singleton, and the screens the page opens: my collection, TV picks, more, and the web page for a
 * resource. next(from, type) returns the activity that from started, so each flow can go on in the
 * new screen.
 */
package flc.ast;

import static flc.ast.JobSupport.click;
import static flc.ast.JobSupport.next;
import static flc.ast.JobSupport.row;
import static flc.ast.JobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.TvRecommendActivity;
import flc.ast.adapter.ClassifyAdapter;
import flc.ast.adapter.OneStyleAdapter;
import flc.ast.adapter.TvRecommendAdapter;
import flc.ast.adapter.TwoStyleAdapter;
import flc.ast.adapter.WeekAdapter;
import flc.ast.fragment.DateFragment;
import flc.ast.manager.CollectManager;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

import util.WeekUtil;

/** The schedule page and the screens it leads to, on lists served by the stand-in resource server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    private StkResServer server;
    private MainActivity main;
    /**
     * The schedule grid on the main page, reused by each test as the list it taps or reads.
     */
    private RecyclerView grid;

    @Before
    public void start() throws Exception {
        server = JobSupport.server(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.recyclerView);
        // The grid is filled from the server in the background, so no test begins before the first
        // page has arrived.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Casts to TwoStyleAdapter, so it only works on lists backed by that adapter: the schedule
     * grid, my collection and the two-style more screen.
     */
    private static String name(RecyclerView rv, int position) {
        return ((TwoStyleAdapter) rv.getAdapter()).getItem(position).getName();
    }

    @Test
    public void weekStripCategoriesAndGrid_dayTapResetsCategory() throws Exception {
        WeekAdapter week = (WeekAdapter) ((RecyclerView) main.findViewById(R.id.rvWeek)).getAdapter();
        // getDayOfWeek().getValue() runs 1 (Monday) to 7 (Sunday), so subtracting 1 gives the
        // strip index with Monday at 0; a Wednesday gives 2.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertEquals(7, week.getItemCount());
        assertEquals(today, week.selectedPosition);
        assertEquals(LocalDate.now().getDayOfMonth(), week.getItem(today).dayOfMonth);
        assertTrue(((TextView) main.findViewById(R.id.tvDate)).getText().toString().contains("" + LocalDate.now().getYear()));
        // Today's default category, index 0, serves 16 resources, and the first is "Morning Show
        // 1".
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals("Morning Show 1", name(grid, 0));

        RecyclerView classify = main.findViewById(R.id.rvClassify);
        click(row(classify, 2));
        assertEquals(2, ((ClassifyAdapter) classify.getAdapter()).selectedPosition);
        // A category tap reloads the grid asynchronously, so the test waits for the new first
        // name.
        waitFor(() -> name(grid, 0).equals("Documentary 1"));

        // Picks the next day, wrapping Sunday (6) to Monday (0). Changing day must reset the
        // category to 0 and reload that category's list.
        click(row(main.findViewById(R.id.rvWeek), (today + 1) % 7));
        assertEquals(0, ((ClassifyAdapter) classify.getAdapter()).selectedPosition);
        waitFor(() -> name(grid, 0).equals("Morning Show 1"));

        // below API 26 the same week comes from a Calendar
        week.setList(null);
        // SDK_INT is faked to 25 to take the pre-26 branch and is restored in finally, so a throw
        // from initData cannot leak the fake value into later tests.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            ((DateFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContainer)).initData();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(today, week.selectedPosition);
        for (int i = 0; i < 7; i++) {
            // Each day i must be Monday plus i days, the same Monday-start week that the java.time
            // branch built.
            assertEquals(WeekUtil.getMonday(LocalDate.now()).plusDays(i).getDayOfMonth(), week.getItem(i).dayOfMonth);
        }
    }

    /**
     * Collecting the second schedule row puts exactly that resource into my collection. Tapping
     * the same heart again clears both the mark and CollectManager's list.
     */
    @Test
    public void collectOnScheduleGrid_keptInMyCollection() throws Exception {
        View heart = row(grid, 1).findViewById(R.id.ivCollect);
        click(heart);
        assertTrue(heart.isSelected());
        click(main.findViewById(R.id.tvMyCollect));
        MyCollectActivity collect = next(main, MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Morning Show 2", name(list, 0));

        // The heart is still the view in the main page's grid, so the un-collect goes through the
        // schedule page, not the collection screen.
        click(heart);
        assertFalse(heart.isSelected());
        assertTrue(CollectManager.getInstance().getCollectList().isEmpty());
    }

    /**
     * A grid tap opens the web page screen, whose content is a LinearLayout holding the title text
     * at child 0 and the WebView at child 1.
     */
    @Test
    public void resourceOpensInWebPageScreen() throws Exception {
        click(row(grid, 0));
        BaseWebviewActivity web = next(main, BaseWebviewActivity.class);
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Morning Show 1", ((TextView) root.getChildAt(0)).getText().toString());
        // The WebView must have loaded the page URL the server gives for the first resource.
        assertEquals(server.base() + "/page/morning-show-1", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    /**
     * TV picks list 10 resources. A heart tap collects the first. A pull-up at the end shows the
     * load footer and then hides it, leaving 10 rows. A tap on the second row opens its URL.
     */
    @Test
    public void tvRecommend_refreshCollectLoadMoreOpen() throws Exception {
        click(main.findViewById(R.id.linMore));
        TvRecommendActivity tv = next(main, TvRecommendActivity.class);
        RecyclerView list = tv.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        TvRecommendAdapter adapter = (TvRecommendAdapter) list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        assertTrue(adapter.getItem(0).getName().startsWith("TV Pick"));

        View heart = row(list, 0).findViewById(R.id.ivTvRecommendItemCollect);
        click(heart);
        assertTrue(CollectManager.getInstance().isCollect(adapter.getItem(0)));
        assertTrue(heart.isSelected());

        list.scrollToPosition(9);
        // Waits until the list cannot scroll further down, because SmartRefreshLayout only starts
        // load-more once the content is at its end.
        waitFor(() -> !list.canScrollVertically(1));
        SmartRefreshLayout refresh = tv.findViewById(R.id.refreshLayout);
        // The load-more footer is taken as the refresh layout's last child.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        // A down at y=900 and an up at y=100, 100 ms later with the same down time, form a quick
        // upward swipe over the refresh layout.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(View.VISIBLE, footer.getVisibility());
        waitFor(() -> footer.getVisibility() == View.GONE);
        // After the load finishes the count is still 10, so the extra page added no rows.
        assertEquals(10, adapter.getItemCount());

        StkResBean second = adapter.getItem(1);
        click(row(list, 1));
        BaseWebviewActivity web = next(tv, BaseWebviewActivity.class);
        assertEquals(second.getUrl(), web.getIntent().getStringExtra("url"));
    }

    /**
     * The more screen lists 12 one-style rows with a header image. Collecting row 0 goes to
     * CollectManager, tapping row 3 passes that row's name as the web page's "title" extra, and
     * the title-bar back button closes the screen.
     */
    @Test
    public void more_headerGridCollectOpenBack() throws Exception {
        click(main.findViewById(R.id.tvMore));
        MoreActivity more = next(main, MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        OneStyleAdapter adapter = (OneStyleAdapter) list.getAdapter();
        assertEquals(12, adapter.getItemCount());
        assertTrue(adapter.getItem(0).getName().startsWith("Morning Show"));
        assertNotNull(((ImageView) more.findViewById(R.id.ivMoreHeader)).getDrawable());

        click(row(list, 0).findViewById(R.id.ivCollect));
        assertTrue(CollectManager.getInstance().isCollect(adapter.getItem(0)));
        StkResBean item = adapter.getItem(3);
        click(row(list, 3));
        assertEquals(item.getName(), next(more, BaseWebviewActivity.class).getIntent().getStringExtra("title"));

        click(more.findViewById(R.id.ivTitleBack));
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreTwoStyle() throws Exception {
        // Started with the flag false, the screen uses TwoStyleAdapter, which is why name can be
        // used on its list.
        MoreActivity.start(main, false, "http://resources.example/api/tag/getTagResourceList/HKQwZX6IxxJ", 3);
        MoreActivity more = next(main, MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(name(list, 0).startsWith("Cartoon"));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
