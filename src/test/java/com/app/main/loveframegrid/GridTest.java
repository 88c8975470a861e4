/*
 * Tests the photo-grid layouts: the selection list of layouts per photo count, the grid activity's
 * cell tap and photo pick round trip, the geometry of every layout type, and border updates.
 * LAYOUT_COUNTS ties them together, giving for 1 to 9 photos how many layout types exist, and
 * GridView is built from a photo count, type index, border size and colour. The picked photo comes
 * back through DataSingletonHelper's selectedUri after the activity pauses and resumes, and @After
 * resets that singleton.
 */
package com.app.main.loveframegrid;

import static com.app.main.loveframegrid.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.main.loveframegrid.activities.GirdActivity;
import com.app.main.loveframegrid.activities.SelectionGirdActivity;
import com.app.main.loveframegrid.activities.SelectionPhotoActivity;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.views.GridView;
import com.app.main.loveframegrid.views.ItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
    /**
     * Number of layout types for 1 to 9 photos, indexed by count minus 1; they sum to 70.
     */
    private static final int[] LAYOUT_COUNTS = {1, 4, 6, 7, 12, 11, 19, 9, 1};

    @After
    public void reset() {
        TestSupport.resetSingleton();
    }

    @Test
    public void selectionListsEveryLayout() {
        SelectionGirdActivity activity = Robolectric.buildActivity(SelectionGirdActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Each photo count has a title row and a grid row, so 9 counts give 18 rows: count n has
        // its title at 2n - 2 and its grid at 2n - 1, so n = 3 uses rows 4 and 5.
        assertEquals(18, list.getAdapter().getCount());
        for (int n = 1; n <= 9; n++) {
            TextView title = (TextView) list.getAdapter().getView(2 * n - 2, null, list);
            assertEquals(n == 1 ? "For 1 Photo" : "For " + n + " Photos", title.getText().toString());
            View row = list.getAdapter().getView(2 * n - 1, null, list);
            assertEquals(LAYOUT_COUNTS[n - 1], ((android.widget.GridView) row.findViewById(R.id.gridview)).getAdapter().getCount());
        }
    }

    @Test
    public void girdActivityPicksAPhotoForEachCell() throws Exception {
        ActivityController<GirdActivity> controller = Robolectric.buildActivity(GirdActivity.class).setup();
        GirdActivity activity = controller.get();
        GridView grid = grid(activity);
        // The activity opens with a four-cell grid whose cells carry the border size 5 as padding.
        assertEquals(4, grid.itemViews.size());
        final ItemView cell = grid.itemViews.get(2);
        assertEquals(5, cell.getPaddingLeft());

        TestSupport.tap(cell);
        assertPicksPhoto(activity);
        File photo = TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), "cell.png", Color.MAGENTA);
        DataSingletonHelper.getInstance().selectedUri = Uri.fromFile(photo);
        // Pausing and resuming makes the activity read the new selectedUri and load it into the
        // tapped cell.
        controller.pause().resume();
        waitFor(() -> cell.imageView.getDrawable() != null && cell.imageView.getWidth() > 0);
        // The loaded image must cover the cell, with the add button hidden and the image shown.
        TestSupport.assertCovers(cell.imageView);
        assertEquals(View.GONE, cell.addView.getVisibility());
        assertEquals(View.VISIBLE, cell.imageView.getVisibility());

        long t = SystemClock.uptimeMillis();
        // Two down-up pairs 100 ms apart form a double tap on the image view, which must again
        // start photo selection.
        for (long offset : new long[]{0, 100}) {
            cell.imageView.dispatchTouchEvent(MotionEvent.obtain(t + offset, t + offset, MotionEvent.ACTION_DOWN, 10, 10, 0));
            cell.imageView.dispatchTouchEvent(MotionEvent.obtain(t + offset, t + offset + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        assertPicksPhoto(activity);
    }

    @Test
    public void everyLayoutHasItsCellsInADistinctArrangement() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int total = 0;
        for (int n = 1; n <= 9; n++) {
            Set<String> arrangements = new HashSet<>();
            for (int type = 0; type < LAYOUT_COUNTS[n - 1]; type++) {
                GridView grid = new GridView(activity, n, type, 2, Color.RED);
                assertEquals(n, grid.itemViews.size());
                // A fixed 600x800 measure and layout gives every type real cell bounds to compare.
                grid.view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                grid.view.layout(0, 0, 600, 800);
                StringBuilder cells = new StringBuilder();
                for (ItemView item : grid.itemViews) {
                    // Each cell is keyed by its offset from the root plus its size, so two types
                    // with the same cells in the same order produce the same string.
                    cells.append(left(item)).append(',').append(top(item)).append(',').append(item.getWidth()).append(',').append(item.getHeight()).append(';');
                }
                // add returns false for a string already seen, failing the test when two types of
                // one count share an arrangement.
                assertTrue(arrangements.add(cells.toString()));
                total++;
            }
        }
        assertEquals(70, total);
    }

    @Test
    public void borderChangesReachTheCells() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Four photos, type 3, border 5, red background; the setters must then update padding, add
        // buttons and background.
        GridView grid = new GridView(activity, 4, 3, 5, Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) grid.view.getBackground()).getColor());
        grid.setBorderSize(9);
        grid.setBorderColor(Color.BLUE);
        grid.setHideAddButton();
        for (ItemView item : grid.itemViews) {
            assertEquals(9, item.getPaddingTop());
            assertEquals(9, item.getPaddingRight());
            assertEquals(View.GONE, item.addView.getVisibility());
        }
        assertEquals(Color.BLUE, ((ColorDrawable) grid.view.getBackground()).getColor());
    }

    private static int left(View view) {
        // Adds getLeft up the parents below the root view, giving the x offset from the root; top
        // does the same for y.
        return view.getParent() instanceof View && view.getParent() != view.getRootView() ? view.getLeft() + left((View) view.getParent()) : view.getLeft();
    }

    private static int top(View view) {
        return view.getParent() instanceof View && view.getParent() != view.getRootView() ? view.getTop() + top((View) view.getParent()) : view.getTop();
    }

    private static void assertPicksPhoto(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectionPhotoActivity.class.getName(), next.getComponent().getClassName());
        // The started intent must open SelectionPhotoActivity in change-photo mode; 0 is the value
        // read when the extra is absent.
        assertEquals(SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO, next.getIntExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, 0));
    }

    /** GirdActivity keeps its grid in a package-private field of another package. */
    private static GridView grid(GirdActivity activity) throws Exception {
        // The field is read by its name through reflection, so renaming it breaks this helper.
        java.lang.reflect.Field field = GirdActivity.class.getDeclaredField("gv");
        field.setAccessible(true);
        return (GridView) field.get(activity);
    }
}
