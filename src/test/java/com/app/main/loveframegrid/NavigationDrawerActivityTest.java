/*
 * Tests the launcher activity with its navigation drawer under native graphics. The first test
 * starts ImageServer, checks the default frame section, header texts and the unloaded interstitial
 * ad, saves a screenshot, then switches sections through a broadcast and checks that no receiver
 * is left after destroy. The second taps the frame-section entries and the drawer items, checking
 * each started activity and its extras.
 */
package com.app.main.loveframegrid;

import static com.app.main.loveframegrid.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.main.loveframegrid.activities.NavigationDrawerActivity;
import com.app.main.loveframegrid.activities.PhotoFrameActivity;
import com.app.main.loveframegrid.activities.PhotoFrameInitActivity;
import com.app.main.loveframegrid.activities.SelectionPhotoActivity;
import com.app.main.loveframegrid.fragments.FrameFragment;
import com.app.main.loveframegrid.fragments.PhotoGalleryFragment;
import com.app.main.loveframegrid.helpers.ConstantHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.ImageServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationDrawerActivityTest {

    /** The start command: the launcher with the image-server stand-in, saved as target/start-screen.png. */
    @Test
    public void startsWithDrawerAndFrameSection() throws Exception {
        ImageServer.start();
        ActivityController<NavigationDrawerActivity> controller = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        NavigationDrawerActivity activity = controller.get();
        // Idling the main looper runs the posted work, so the fragment transaction is done before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getFragmentManager().findFragmentById(content(activity)) instanceof FrameFragment);
        assertEquals("LOVE FRAME GRID", activity.getUserName().getText().toString());
        assertTrue(hasText(activity.getWindow().getDecorView(), "Choose a Photo"));
        assertTrue(hasText(activity.getWindow().getDecorView(), "© LOVE FRAME STUDIO"));
        assertFalse(DataSingletonHelper.getInstance().mInterstitialAd.isLoaded());

        // Writes the rendered screen to a PNG file under target.
        TestSupport.savePicture(activity, "target/start-screen.png");

        // The broadcast action is the activity's class name, and the extra selects which section
        // to open.
        Intent open = new Intent(NavigationDrawerActivity.class.getName());
        open.putExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER, ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY);
        activity.sendBroadcast(open);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(content(activity)) instanceof PhotoGalleryFragment);
        // After the full teardown no receiver may match the intent, so the activity must
        // unregister within its lifecycle.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(open));
    }

    @Test
    public void tappedFrameFragmentEntriesAndDrawerSectionsStartTheirActivities() {
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();

        tap(decor.findViewById(R.id.llPhotoFrame));
        // The photo-frame entry must start an activity flagged as from the frame path, and the
        // grid entry PhotoFrameActivity flagged as from the grid path.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra(PhotoFrameInitActivity.EXTRA_FROM_FRAME, false));
        tap(decor.findViewById(R.id.llPhotoGrid));
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoFrameActivity.class.getName(), grid.getComponent().getClassName());
        assertTrue(grid.getBooleanExtra(PhotoFrameInitActivity.EXTRA_FROM_GRID, false));

        TestSupport.touch(decor, 1, 300, 400, 0, 0);
        TestSupport.touch(decor, 100, 400, 0, -200, 0);
        // Drawer items are found by their visible text; "Choose a Frame" must reach
        // PhotoFrameActivity with the from-frame flag.
        tap(TestSupport.findText(decor, "Choose a Photo"));
        assertEquals(SelectionPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(TestSupport.findText(decor, "Choose a Frame"));
        Intent frame = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoFrameActivity.class.getName(), frame.getComponent().getClassName());
        assertTrue(frame.getBooleanExtra(PhotoFrameInitActivity.EXTRA_FROM_FRAME, false));
    }

    private static int content(NavigationDrawerActivity activity) {
        // The fragment container is the first child of the first child of the content view; its id
        // is used to look up the current fragment.
        return ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).getId();
    }

    private static boolean hasText(View view, String text) {
        return TestSupport.findText(view, text) != null;
    }
}
