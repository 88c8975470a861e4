/*
 * Shows a grid of photo cells and lets the user fill any cell with a picked photo. A tap or double
 * touch stores the cell's index in selected and opens SelectionPhotoActivity as a dialog. The
 * picker's result comes back through DataSingletonHelper, which onResume reads and clears.
 * BitmapGirdPhotoWorkerTask then resolves the uri to a path and loads a bitmap sized to the
 * display off the main thread. It sets that bitmap on the cell at selected, with the loading
 * dialog shown meanwhile.
 */
package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import teldania.image.processing.TeldaNiaImageView;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.dialogs.LoadingDialog;
import com.app.main.loveframegrid.helpers.AndroidHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;

import org.appsroid.fxpro.bitmap.BitmapLoader;
import org.appsroid.fxpro.library.Toaster;
import org.appsroid.fxpro.library.UriToUrl;

public class GirdActivity extends Activity implements View.OnClickListener, TeldaNiaImageView.OnCustomTouch {

    protected LoadingDialog loading_dialog;
    protected String imageUrl;
    protected int source_id;
    protected Uri imageUri;

    @InjectView(R.id.rlRootView)
    RelativeLayout rlRootView;

    com.app.main.loveframegrid.views.GridView gv;
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gird);
        ButterKnife.inject(this);
        loading_dialog = new LoadingDialog(this);

        // The grid is built in code and added to the root view here, so its cells exist only after
        // onCreate.
        gv = new com.app.main.loveframegrid.views.GridView(this, 4, 3, 5, 0xff01579b);

        rlRootView.addView(gv.view);


        // The cell and its image view both carry the cell's index as tag. A click arrives from the
        // cell and a double touch from the image view, and both handlers read the index back from
        // the tag. The third cell gets tag 2, so either gesture on it sets selected to 2.
        for (int i = 0; i < gv.itemViews.size(); i++) {
            gv.itemViews.get(i).setTag(i);
            gv.itemViews.get(i).imageView.setTag(i);
            gv.itemViews.get(i).imageView.setOnCustomTouch(this);
            gv.itemViews.get(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        selected = (int) v.getTag();

        Intent intent = new Intent(GirdActivity.this, SelectionPhotoActivity.class);
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(this, intent);

    }

    protected void onResume() {
        super.onResume();
        if (DataSingletonHelper.getInstance().selectedUri != null) {

            // The previous photo is deleted before being replaced when it came from source 1.
            // source_id starts at 0, so the first pick deletes nothing.
            if (source_id == 1) UriToUrl.deleteUri(getApplicationContext(), imageUri);

            imageUri = DataSingletonHelper.getInstance().selectedUri;
            source_id = DataSingletonHelper.getInstance().source_id;


            // Clearing the uri makes each pick load once; later resumes without a new pick skip
            // loading.
            DataSingletonHelper.getInstance().selectedUri = null;

            try {
                // This also catches failures in resolving the uri, since the task's constructor
                // runs inside loadImage on this thread.
                loadImage();
            } catch (Exception ex) {
                Toaster.make(getApplicationContext(),
                        R.string.error_img_not_found);
            }
        }
    }

    protected void loadImage() throws Exception {


        BitmapGirdPhotoWorkerTask bitmapWorker = new BitmapGirdPhotoWorkerTask();
        // The task runs on the shared thread pool, so it does not queue behind other tasks on the
        // serial executor.
        bitmapWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onDoubleTouch(View v) {
        selected = (int) v.getTag();

        Intent intent = new Intent(GirdActivity.this, SelectionPhotoActivity.class);
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(this, intent);
    }


    protected class BitmapGirdPhotoWorkerTask extends
            AsyncTask<Void, Void, Bitmap> {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        BitmapLoader bitmapLoader;

        public BitmapGirdPhotoWorkerTask() {
            // This writes the activity's imageUrl field, not a task field, so doInBackground loads
            // the path of the latest pick.
            imageUrl = UriToUrl.get(getApplicationContext(), imageUri);
            bitmapLoader = new BitmapLoader();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            displayLoading();

        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            Bitmap bitmap = null;

            try {
                // A failed load returns null; the selected cell then keeps its photo.
                bitmap = bitmapLoader.load(
                        getApplicationContext(),
                        new int[]{metrics.widthPixels, metrics.heightPixels}, imageUrl);
            } catch (Exception ex) {
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            } else {
                // selected is read when loading ends, not when it started.
                gv.itemViews.get(selected).setBitmap(bitmap);
            }
            hideLoading();
        }
    }

    protected void displayLoading() {
        try {
            if (!loading_dialog.isShowing()) {
                loading_dialog.show();
            }
        } catch (Exception e) {
        }
    }

    protected void hideLoading() {
        try {
            if (loading_dialog.isShowing()) {
                loading_dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
