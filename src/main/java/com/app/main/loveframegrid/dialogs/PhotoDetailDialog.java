/*
 * Shows a photo file in a dialog with a share icon and two buttons. The positive button hands the
 * file on to DetailActivity and closes the current screen, while the negative one only dismisses
 * the dialog. The image loads through Picasso, and its height is set once, from the view's first
 * layout, to a 3:4 ratio.
 */
package com.app.main.loveframegrid.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldania.helpers.ShareHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.activities.DetailActivity;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.nispok.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoDetailDialog {
    public MaterialDialog dialog;
    private Context context;
    private ImageView ivPhoto, ivShare;
    private ColorPicker picker;

    public PhotoDetailDialog(Context context, final File file){
        this.context = context;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_photo_detail, false)
                .positiveText(R.string.dialog_detail)
                .negativeText(R.string.dialog_continue)
                .callback(new MaterialDialog.ButtonCallback(){
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The file is stored in the shared singleton before DetailActivity starts,
                        // since the intent carries no extras; the cast on the next lines means
                        // context must be an Activity.
                        DataSingletonHelper.getInstance().selectedFile = file;
                        Intent intent = new Intent(context, DetailActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }

                }).build();

        View view = dialog.getCustomView();
        ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
        Picasso.with(context).load(file).into(ivPhoto);
        ivPhoto.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ivPhoto.removeOnLayoutChangeListener(this);
                // The listener removes itself so it runs only once. Here right is the right edge
                // in parent coordinates, which equals the width when left is 0, so right 300 sets
                // height 400.
                ivPhoto.getLayoutParams().height = right * 4 / 3;
            }
        });
        ivShare = (ImageView) view.findViewById(R.id.ivShare);
        ivShare.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ShareHelper.sharePhoto(context, file, context.getString(R.string.dialog_title_share_photo));
            }
        });
    }

    public void show(){
        dialog.show();
    }

    public void show(String message){
        dialog.show();
        // The snackbar is attached to the dialog's custom view, whose root must therefore be a
        // ViewGroup for the cast to succeed.
        Snackbar.with(context)
                .text(message)
                .actionLabel("Close")
                .actionColor(Color.parseColor("#FF8A80"))
                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                .show((ViewGroup)dialog.getCustomView());
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
