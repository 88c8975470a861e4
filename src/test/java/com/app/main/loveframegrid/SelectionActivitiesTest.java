/*
 * Robolectric tests drive the frame and sticker picker screens with real taps and pull gestures.
 * They check the grid adapter's contents, which tab is highlighted, paging, and what tapping a
 * cell stores in DataSingletonHelper. Each test starts ImageServer first and clears the
 * singleton's selections afterwards. Helpers pull the GridView out of its pull-to-refresh wrapper
 * and copy adapter items into a list, so it can be compared with the api's own lists.
 * pullUpWithBackgroundDone runs a pull-up's background step on a worker thread, so a test can look
 * at the grid before the result is posted.
 */
package com.app.main.loveframegrid;

import static com.app.main.loveframegrid.TestSupport.idle;
import static com.app.main.loveframegrid.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.main.loveframegrid.activities.SelectionFrameActivity;
import com.app.main.loveframegrid.activities.SelectionStickersActivity;
import com.app.main.loveframegrid.api.PhotoCopyright;
import com.app.main.loveframegrid.api.StickerApi;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.SecurityHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivitiesTest {

    @Before
    public void startServer() throws Exception {
        ImageServer.start();
    }

    @After
    public void reset() {
        // The picks are fields on the shared DataSingletonHelper instance, so values set by one
        // test would still be there for the next one's assertions.
        TestSupport.resetSingleton();
    }

    @Test
    public void frameTabsPagesAndSelection() throws Exception {
        // setup() takes the activity through create, start and resume, and the check on the next
        // line expects the first 30 nature frames already in the adapter by then.
        final SelectionFrameActivity activity = Robolectric.buildActivity(SelectionFrameActivity.class).setup().get();
        final GridView grid = grid(activity);
        assertEquals(PhotoCopyright.getGetNatureFrame(1, 30), items(grid));
        assertSelectedOnly(activity, R.id.llPhotoFrameNature);
        // Waiting until the first cell shows a drawable lets the first page's image loading settle
        // before paging starts.
        waitFor(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);

        // The background step has run but its result is not yet delivered, so the count stays at
        // 30 until the main looper runs the posted result and it grows to 60.
        pullUpWithBackgroundDone(activity);
        assertEquals(30, grid.getAdapter().getCount());
        waitFor(() -> grid.getAdapter().getCount() == 60);
        // Seven full pages of 30 would give 210, so waiting for 194 checks that the pulls past the
        // end of the list add only the items that are left.
        for (int i = 0; i < 5; i++) {
            activity.onPullUpToRefresh(null);
            idle();
        }
        waitFor(() -> grid.getAdapter().getCount() == 194);
        // The assertion follows with no idle, so a pull-down must put page one back into the
        // adapter before it returns.
        activity.onPullDownToRefresh(null);
        assertEquals(PhotoCopyright.getGetNatureFrame(1, 30), items(grid));

        int[] tabs = {R.id.llPhotoTrending, R.id.llPhotoLovely, R.id.llPhotoFunny, R.id.llPhotoFrameCute};
        for (int tab : tabs) {
            TestSupport.tap(activity.findViewById(tab));
            assertSelectedOnly(activity, tab);
        }
        assertEquals(PhotoCopyright.getGetCuteFrame(1, 30), items(grid));
        // The expected value is built from URL_TRENDING and two MD5 strings, so it tracks how
        // trending URLs are formed rather than a fixed text.
        TestSupport.tap(activity.findViewById(R.id.llPhotoTrending));
        assertEquals(PhotoCopyright.getTrending(1, 30), items(grid));

        TestSupport.tap(grid.getChildAt(0));
        assertEquals(PhotoCopyright.URL_TRENDING + SecurityHelper.getMD5String("maxsize1") + "/"
                + SecurityHelper.getMD5String("Trending.maxsize1.1") + ".png", DataSingletonHelper.getInstance().selectedFrame);
        // Tapping a cell both stores the choice and finishes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerTabsAndSelection() throws Exception {
        SelectionStickersActivity activity = Robolectric.buildActivity(SelectionStickersActivity.class).setup().get();
        GridView grid = grid(activity);
        assertEquals(StickerApi.getGetAllEmotions(), items(grid));
        assertEquals(148, grid.getAdapter().getCount());
        // The sticker list does not grow on a pull-up: the count is checked before idle() delivers
        // any posted result, and that idle then flushes it before the tab taps.
        pullUpWithBackgroundDone(activity);
        assertEquals(148, grid.getAdapter().getCount());
        idle();
        int[] tabs = {R.id.llStickerChristmas, R.id.llStickerHalloween, R.id.llStickerTextBalloon, R.id.llStickerFaceChat};
        // Expected adapter sizes, matched by index with the tabs above.
        int[] counts = {54, 40, 35, 57};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.tap(activity.findViewById(tabs[i]));
            assertEquals(counts[i], grid.getAdapter().getCount());
        }
        // Tapping child 3 must store element 3 of the face chat list, so grid position and list
        // index line up.
        TestSupport.tap(grid.getChildAt(3));
        assertEquals(StickerApi.getGetAllFaceChat().get(3), DataSingletonHelper.getInstance().selectedSticker);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheSnackbarSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is set before either activity is created, so both see no
        // connection from their first check.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity frames = Robolectric.buildActivity(SelectionFrameActivity.class).setup().get();
        Activity stickers = Robolectric.buildActivity(SelectionStickersActivity.class).setup().get();
        for (Activity activity : new Activity[]{frames, stickers}) {
            // findText searches the whole decor view, so the message is found wherever it is
            // attached in the window.
            assertNotNull(TestSupport.findText(activity.getWindow().getDecorView(), activity.getString(R.string.notification_network_no_available)));
        }
    }

    /** Pulls up and runs the task's background step on a worker thread, leaving its result unposted. */
    private static void pullUpWithBackgroundDone(PullToRefreshBase.OnRefreshListener2<GridView> screen) throws Exception {
        java.util.List<Runnable> background = new java.util.ArrayList<>();
        // Started tasks are only added to the list here, so the pull-up queues its background step
        // without running it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        screen.onPullUpToRefresh(null);
        // Clearing the override before the worker runs means tasks started later in the test are
        // no longer captured.
        ShadowPausedAsyncTask.reset();
        // Only the first captured runnable is run; if the pull-up started no task, get(0) throws
        // IndexOutOfBoundsException.
        Thread worker = new Thread(background.get(0));
        worker.start();
        // join makes the background result exist when this returns, while posting it to the grid
        // waits for the caller's next idle.
        worker.join();
    }

    private static GridView grid(Activity activity) {
        return ((PullToRefreshGridView) activity.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
    }

    /**
     * Copying into a list lets assertEquals use List.equals, which compares element by element and
     * in order.
     */
    private static java.util.List<Object> items(GridView grid) {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            list.add(grid.getAdapter().getItem(i));
        }
        return list;
    }

    private static void assertSelectedOnly(Activity activity, int selected) {
        // The nature tab is included so each tap also checks that the default tab loses its
        // highlight.
        int[] tabs = {R.id.llPhotoTrending, R.id.llPhotoLovely, R.id.llPhotoFunny, R.id.llPhotoFrameCute, R.id.llPhotoFrameNature};
        for (int tab : tabs) {
            // Every tab's background must be a ColorDrawable, or the cast throws
            // ClassCastException.
            int color = ((ColorDrawable) activity.findViewById(tab).getBackground()).getColor();
            assertEquals(tab == selected ? activity.getResources().getColor(R.color.tool_selected) : Color.TRANSPARENT, color);
        }
    }
}
