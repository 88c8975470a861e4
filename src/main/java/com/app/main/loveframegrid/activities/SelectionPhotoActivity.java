/*
 * Lets the user choose a gallery image or take a camera shot, then passes the Uri on through a
 * shared field instead of a result intent; the caller's extra decides whether the editor is
 * started or the caller simply comes back to the front.
 */
package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.DateHelper;

import java.io.File;

/**
 * Picks a photo from the gallery or the camera and hands its Uri on through
 * DataSingletonHelper.selectedUri (source_id 1 for the camera's temporary file, 0 for a gallery
 * image). In change-photo mode it then closes; otherwise it opens the editor with the photo.
 */
public class SelectionPhotoActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_SELECTION_TYPE = "EXTRA_SELECTION_TYPE";
    /**
     * Any other value, including the default 0 when the extra is absent, means the editor opens
     * after a pick.
     */
    public static final int EXTRA_SELECTION_TYPE_CHANGE_PHOTO = 1;
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Kept between the camera launch and its result, because the camera writes to this file and
     * the result intent need not carry its Uri.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);
        findViewById(R.id.llGallery).setOnClickListener(this);
        findViewById(R.id.llCamera).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llGallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // Each shot gets a fresh timestamped file in the external cache directory.
            cameraUri = Uri.fromFile(new File(getExternalCacheDir(), "camera_" + DateHelper.getCurrentTimestamp() + ".jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        DataSingletonHelper singleton = DataSingletonHelper.getInstance();
        if (requestCode == REQUEST_CAMERA) {
            singleton.selectedUri = cameraUri;
            singleton.source_id = 1;
        } else {
            singleton.selectedUri = data.getData();
            singleton.source_id = 0;
        }
        if (getIntent().getIntExtra(EXTRA_SELECTION_TYPE, 0) != EXTRA_SELECTION_TYPE_CHANGE_PHOTO) {
            startActivity(new Intent(this, PhotoFrameActivity.class));
        }
        // Finishes in both modes; in change-photo mode the editor underneath picks the Uri up in
        // its onResume.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }
}
