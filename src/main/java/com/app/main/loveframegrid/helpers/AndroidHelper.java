package com.app.main.loveframegrid.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.app.main.loveframegrid.R;

public class AndroidHelper {

    /**
     * Opens the store page of the app; the web page is the fallback when no store app answers.
     */
    public static void startDownloadApplication(Activity activity, String packageName) {
        try {
            // A market: link is answered by a store app; with none installed, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Starts the activity with a zoom-in entrance; it leaves with R.anim.zoom_out.
     */
    public static void startActivityAsDialog(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // The transition must directly follow startActivity to apply to this start.
        activity.overridePendingTransition(R.anim.zoom_in, android.R.anim.fade_out);
    }
}
