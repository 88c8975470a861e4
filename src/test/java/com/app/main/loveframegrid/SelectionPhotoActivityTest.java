/*
 * Robolectric tests of the photo source screen: each pick taps the gallery or camera button,
 * answers the request the activity started, and checks what DataSingletonHelper now holds. Both
 * modes are run. Without an extra, a successful pick finishes the screen and opens
 * PhotoFrameActivity. With EXTRA_SELECTION_TYPE_CHANGE_PHOTO, it finishes without opening
 * anything. Gallery picks store source_id 0 and camera picks 1, and a cancelled request stores
 * nothing and leaves the screen open.
 */
package com.app.main.loveframegrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.main.loveframegrid.activities.PhotoFrameActivity;
import com.app.main.loveframegrid.activities.SelectionPhotoActivity;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectionPhotoActivityTest {

    /** Stands in for the media provider that turns the camera's file Uri into a content Uri as the intent leaves. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Whatever the method name, the reply is a Bundle whose EXTRA_STREAM is a file Uri
            // made from arg.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void registerMediaProvider() {
        // Registering under MediaStore.AUTHORITY before each test makes provider calls to that
        // authority reach MediaProvider.call.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void reset() {
        TestSupport.resetSingleton();
    }

    @Test
    public void galleryAndCameraResultsInBothModes() {
        // The same start intent serves both the gallery and the camera pick in each mode; false is
        // the default mode with no extra.
        for (boolean changePhoto : new boolean[]{false, true}) {
            Intent start = new Intent();
            if (changePhoto) {
                start.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
            }
            // The gallery result carries this content Uri as its data, and the next assertion
            // expects it stored unchanged.
            Uri picked = Uri.parse("content://media/external/images/media/7");
            SelectionPhotoActivity gallery = pick(start, R.id.llGallery, new Intent().setData(picked));
            assertEquals(picked, DataSingletonHelper.getInstance().selectedUri);
            assertEquals(0, DataSingletonHelper.getInstance().source_id);
            assertOpensEditor(gallery, !changePhoto);

            // The camera result has no data intent, so the stored Uri must come from the
            // EXTRA_OUTPUT put on the capture request, which pick checks.
            SelectionPhotoActivity camera = pick(start, R.id.llCamera, null);
            assertEquals(1, DataSingletonHelper.getInstance().source_id);
            assertEquals("file", DataSingletonHelper.getInstance().selectedUri.getScheme());
            assertOpensEditor(camera, !changePhoto);
        }
    }

    @Test
    public void cancelStoresNothing() {
        SelectionPhotoActivity activity = Robolectric.buildActivity(SelectionPhotoActivity.class).setup().get();
        TestSupport.tap(activity.findViewById(R.id.llCamera));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_CANCELED with null data must leave selectedUri null and the activity running.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(DataSingletonHelper.getInstance().selectedUri);
        assertFalse(activity.isFinishing());
    }

    private static SelectionPhotoActivity pick(Intent start, int button, Intent result) {
        SelectionPhotoActivity activity = Robolectric.buildActivity(SelectionPhotoActivity.class, start).setup().get();
        TestSupport.tap(activity.findViewById(button));
        // startActivityForResult is recorded both as a request for a result and as a started
        // activity. Popping it from both queues leaves assertOpensEditor seeing only what starts
        // after the result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        if (button == R.id.llCamera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        }
        // receiveResult delivers the result to the activity's onActivityResult with the request's
        // intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        if (button == R.id.llCamera) {
            assertEquals(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), DataSingletonHelper.getInstance().selectedUri);
        }
        return activity;
    }

    private static void assertOpensEditor(SelectionPhotoActivity activity, boolean opensEditor) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null intent or one for another component both count as the editor not being opened.
        assertEquals(opensEditor, next != null && PhotoFrameActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
