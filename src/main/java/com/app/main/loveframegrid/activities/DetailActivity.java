/*
 * Shows one chosen image file and lets the user share it or set it as the device wallpaper.
 * onCreate reads the file from the shared DataSingletonHelper, loads it with Picasso into the
 * image view and calls moveBackground once loading succeeds. The wallpaper row starts
 * SetWallpaperWorkerTask, which shows the loading dialog, decodes the same file off the main
 * thread and passes it to WallpaperManager. It then reports the outcome in a toast before hiding
 * the dialog.
 */
package com.app.main.loveframegrid.activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import teldania.helpers.ShareHelper;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.dialogs.LoadingDialog;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class DetailActivity extends BaseActivity {

    @InjectView(R.id.image)
    ImageView mImageView;
    @InjectView(R.id.ivShare)
    ImageView ivShare;

    File imageUrl;
    protected LoadingDialog loading_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero for both animations turns off the enter transition; onPause does the same for the
        // exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        loading_dialog = new LoadingDialog(this);

        // Assigned after injection so it refers to the bound image view rather than null.
        mBackground = mImageView;

        // Display, sharing and the wallpaper task all read this one field, so they act on the same
        // file.
        imageUrl = DataSingletonHelper.getInstance().selectedFile;

        Picasso.with(this)
                .load(imageUrl).into((ImageView) findViewById(R.id.image), new Callback() {

            @Override
            public void onSuccess() {
                moveBackground();
            }

            // A failed load leaves the view as it was and skips moveBackground.
            @Override
            public void onError() {

            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.sharePhoto(DetailActivity.this, imageUrl, getString(R.string.dialog_title_share_photo));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.llSetWallpaper)
    public void onSetWallpaper(LinearLayout llSetWallpaper) {
        new SetWallpaperWorkerTask().execute();
    }

    protected void displayLoading() {
        // Any exception from showing is swallowed. The isShowing check keeps repeated calls from
        // showing the dialog twice.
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

    protected class SetWallpaperWorkerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Stays false when the file is missing or cannot be decoded, so those cases also end in
         * the error toast.
         */
        boolean isSucc;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            displayLoading();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isSucc)
                Toast.makeText(DetailActivity.this, "Wallpaper has been set successfully!", Toast.LENGTH_SHORT).show();
            else Toast.makeText(DetailActivity.this, "Oops, something wrong!", Toast.LENGTH_SHORT).show();
            hideLoading();

        }

        @Override
        protected Void doInBackground(Void... params) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            if (imageUrl.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(imageUrl.getPath());
                // A file that exists but does not decode as an image ends here with isSucc still
                // false.
                if (bmp == null) {
                    return null;
                }
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(DetailActivity.this);
                try {
                    wallpaperManager.setBitmap(bmp);
                    isSucc = true;

                } catch (IOException e) {
                    isSucc = false;
                }
            }
            return null;
        }
    }

}
