/*
 * Checks the saved-photo gallery and the two ways a photo is opened in detail. Each test writes
 * real PNG files with TestSupport.photo, hands the chosen file through DataSingletonHelper's
 * selectedFile, and reads started intents and toasts back from Robolectric shadows; the @After
 * hook resets that singleton so one test's selection cannot carry into the next. The local
 * WallpaperManager shadow records the bitmap passed to setBitmap so the wallpaper path can be
 * checked.
 */
package com.app.main.loveframegrid;

import static com.app.main.loveframegrid.TestSupport.idle;
import static com.app.main.loveframegrid.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.app.main.loveframegrid.activities.DetailActivity;
import com.app.main.loveframegrid.activities.NavigationDrawerActivity;
import com.app.main.loveframegrid.dialogs.PhotoDetailDialog;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.FileManagerHelper;
import com.jpardogo.listbuddies.lib.views.ListBuddiesLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryAndDetailTest.WallpaperShadow.class)
public class GalleryAndDetailTest {

    /** Robolectric's own WallpaperManager shadow cannot load on SDK 35; this one keeps the set bitmap. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static so the assertion can read what the activity set without reaching the manager
         * instance.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @After
    public void reset() {
        TestSupport.resetSingleton();
    }

    @Test
    public void galleryListsSavedPhotosInTwoColumnsAndOpensDetail() throws Exception {
        // Photos are written into the folder the gallery reads, so the gallery section lists them.
        File folder = FileManagerHelper.getPhotoFramePath();
        File first = TestSupport.photo(folder, "1.png", 0xffff0000);
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        TestSupport.findText(activity.getWindow().getDecorView(), activity.getString(R.string.action_gallery_draw)).performClick();
        idle();
        ListView[] columns = columns(activity);
        // With a single photo both columns list it as their first item.
        assertEquals(first, columns[0].getAdapter().getItem(0));
        assertEquals(first, columns[1].getAdapter().getItem(0));

        TestSupport.photo(folder, "2.png", 0xff00ff00);
        TestSupport.photo(folder, "3.png", 0xff0000ff);
        // Switching to the frame section and back makes the gallery build again and pick up the
        // two new files.
        TestSupport.findText(activity.getWindow().getDecorView(), activity.getString(R.string.action_love_frame)).performClick();
        idle();
        TestSupport.findText(activity.getWindow().getDecorView(), activity.getString(R.string.action_gallery_draw)).performClick();
        idle();
        columns = columns(activity);
        // Three photos split as two in the left column and one in the right.
        assertEquals(2, columns[0].getAdapter().getCount());
        assertEquals(1, columns[1].getAdapter().getCount());
        File right = (File) columns[1].getAdapter().getItem(0);
        // Tapping a right-column row must store that row's file as the selection and start
        // DetailActivity.
        TestSupport.tap(columns[1].getChildAt(0));
        assertEquals(right, DataSingletonHelper.getInstance().selectedFile);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsSharesAndSetsWallpaper() throws Exception {
        File file = TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), "detail.png", 0xff336699);
        DataSingletonHelper.getInstance().selectedFile = file;
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        final ImageView image = activity.findViewById(R.id.image);
        // The test waits until a drawable is set before tapping anything.
        waitFor(() -> image.getDrawable() != null);

        TestSupport.tap(activity.findViewById(R.id.ivShare));
        assertShareOf(activity, file);

        TestSupport.tap(activity.findViewById(R.id.llSetWallpaper));
        // Success is reported through a toast, after which the shadow must hold a bitmap.
        waitFor(() -> "Wallpaper has been set successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(WallpaperShadow.wallpaper);

        // A selected file that does not exist must make the wallpaper action end in the error
        // toast.
        DataSingletonHelper.getInstance().selectedFile = new File(file.getParent(), "missing.png");
        DetailActivity missing = Robolectric.buildActivity(DetailActivity.class).setup().get();
        idle();
        TestSupport.tap(missing.findViewById(R.id.llSetWallpaper));
        waitFor(() -> "Oops, something wrong!".equals(ShadowToast.getTextOfLatestToast()));

        File broken = new File(file.getParent(), "broken.png");
        // Three bytes are not a valid image, so decoding fails and the same error toast must
        // appear.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        DataSingletonHelper.getInstance().selectedFile = broken;
        DetailActivity undecodable = Robolectric.buildActivity(DetailActivity.class).setup().get();
        idle();
        // The count is taken first because the latest toast text already equals the error from the
        // missing-file case; waiting for the count to rise proves a new toast was shown.
        final int toasts = ShadowToast.shownToastCount();
        TestSupport.tap(undecodable.findViewById(R.id.llSetWallpaper));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Oops, something wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoDetailDialogPreviewsSharesAndOpensDetail() throws Exception {
        File file = TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", 0xff996633);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoDetailDialog dialog = new PhotoDetailDialog(activity, file);
        // The title passed to show must appear on screen in the dialog's custom view.
        dialog.show("Saved!");
        View root = dialog.dialog.getCustomView();
        final ImageView photo = root.findViewById(R.id.ivPhoto);
        waitFor(() -> photo.getDrawable() != null);
        idle();
        TestSupport.assertOnScreen(TestSupport.findText(root, "Saved!"));

        TestSupport.tap(root.findViewById(R.id.ivShare));
        assertShareOf(activity, file);

        // The positive button must select the file, start DetailActivity and finish the host
        // activity.
        TestSupport.tap(dialog.dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals(file, DataSingletonHelper.getInstance().selectedFile);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void assertShareOf(Activity activity, File file) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser wrapping an ACTION_SEND intent; the stream must be the
        // file URI and the chooser title the share-photo string.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.dialog_title_share_photo), chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    private static ListView[] columns(Activity activity) {
        ListBuddiesLayout buddies = activity.findViewById(R.id.listbuddies);
        // The two columns are the first two children of the ListBuddiesLayout, left then right.
        return new ListView[]{(ListView) buddies.getChildAt(0), (ListView) buddies.getChildAt(1)};
    }
}
