/*
 * Holds app-wide selections in public fields of one lazily created instance, such as the chosen
 * URI, file, frame, sticker and grid, which screens read and write directly.
 */
package com.app.main.loveframegrid.helpers;

import android.net.Uri;

import com.app.main.loveframegrid.models.GridItemModel;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class DataSingletonHelper {
    private static DataSingletonHelper INSTANCE = null;

    public Uri selectedUri;
    public InterstitialAd mInterstitialAd;
    public int source_id;
    public File selectedFile;
    public String selectedFrame;
    public String selectedSticker;
    public GridItemModel selectedGrid;

    protected DataSingletonHelper() {
    };

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataSingletonHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataSingletonHelper();
        }
        return INSTANCE;
    }



}
