package com.app.main.loveframegrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.main.loveframegrid.helpers.DataSingletonHelper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared steps of the Robolectric tests. */
public final class TestSupport {

    /**
     * Runs every task now due on the main looper, without moving the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as Picasso and AsyncTasks finish on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 200 rounds, about 5 s of real time and 5 s of looper clock.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            // The real sleep lets other threads progress. SystemClock.sleep moves the looper clock
            // so that delayed tasks come due.
            Thread.sleep(25);
            SystemClock.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The whole view is drawn in its window, cut off by none of its parents. */
    public static boolean isOnScreen(View view) {
        Rect visible = new Rect();
        // getGlobalVisibleRect is false when nothing shows, and a visible rect smaller than the
        // view means a parent clips it.
        return view.isShown() && view.getGlobalVisibleRect(visible) && visible.width() == view.getWidth() && visible.height() == view.getHeight();
    }

    public static void assertOnScreen(View view) {
        assertTrue("not wholly on screen", isOnScreen(view));
    }

    /** The image fills the view, centred. */
    public static void assertCovers(ImageView view) {
        // Maps the drawable's bounds through the image matrix to find where it lands inside the
        // view.
        RectF shown = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(shown);
        assertTrue(shown.left <= 0 && shown.top <= 0 && shown.right >= view.getWidth() && shown.bottom >= view.getHeight());
        // Centred within 1 px on each axis.
        assertEquals(view.getWidth() / 2f, shown.centerX(), 1);
        assertEquals(view.getHeight() / 2f, shown.centerY(), 1);
    }

    /** A finger's tap at the centre of a view on screen, through its window. */
    public static void tap(View view) {
        // Fails on a hidden or clipped view rather than tapping whatever lies at that point.
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Goes through the root so parents can intercept as with a real touch. The 50 ms hold is
        // well under the long-press timeout.
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0, 0, 50);
    }

    /**
     * Touches the window at (x, y), holds for the given time, slides by (dx, dy), holds still so
     * nothing flings, and lifts.
     */
    public static void touch(View window, float x, float y, float dx, float dy, long hold) {
        // Every event carries the same down time t, so together they form one gesture.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        runFor(hold);
        // With no slide there are no moves. Otherwise, 11 moves of part 0.1 to 1.0, then 1.0
        // again, so dy = -150 gives -15, -30 … -150, -150.
        for (int i = 1; i <= 11 && (dx != 0 || dy != 0); i++) {
            float part = Math.min(i, 10) / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * part, y + dy * part, 0));
            // The last two moves hold at the end point for 250 ms each, so the measured velocity
            // is zero.
            runFor(i < 10 ? 10 : 250);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets click and settle handlers run after the lift.
        runFor(200);
    }

    /**
     * Runs the main looper's tasks while the clock moves on in small steps, a bounded number at a
     * time, as a list that drags an item re-posts its animation without end.
     */
    private static void runFor(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; ) {
            // A next-task time of zero means nothing is queued. At most 50 tasks run per 10 ms
            // step.
            for (int i = 0; i < 50 && looper.getNextScheduledTaskTime().toMillis() > 0
                    && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
    }

    public static void savePicture(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Returns null if
     * none matches.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small solid-colour PNG file. */
    public static File photo(File dir, String name, int color) throws Exception {
        // The result of mkdirs is ignored, so an existing directory is fine.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clears every selection field, because the singleton outlives each test.
     */
    public static void resetSingleton() {
        DataSingletonHelper data = DataSingletonHelper.getInstance();
        data.selectedUri = null;
        data.source_id = 0;
        data.selectedFile = null;
        data.selectedFrame = null;
        data.selectedSticker = null;
        data.selectedGrid = null;
    }
}
