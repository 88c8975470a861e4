/*
 * Supplies local frame paths one page at a time and lists the overlay and font files found in the
 * app's assets.
 */
package com.app.main.loveframegrid.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.util.ArrayList;

public class StaticApi{

    public static int STATIC_FRAMES_MAX_SIZE = 5;
    public static int STATIC_FRAMES_MAX_PAGE = 2;

    public static ArrayList<String> getLocalFrames(int page){
        ArrayList<String> list = new ArrayList<String>();

        // STATIC_FRAMES_MAX_PAGE acts as the page size and STATIC_FRAMES_MAX_SIZE as the total,
        // with 0-based indices: page 1 gives 0..1, page 3 gives 4..5 clamped to free/4.png alone,
        // and page 4 starts at 6 and returns empty.
        int iStart = STATIC_FRAMES_MAX_PAGE * ( page - 1);
        int iEnd = STATIC_FRAMES_MAX_PAGE * page - 1;

        if (iStart >= STATIC_FRAMES_MAX_SIZE){ return list; }
        if (iEnd >= STATIC_FRAMES_MAX_SIZE){ iEnd = STATIC_FRAMES_MAX_SIZE - 1; }

        for (int i = iStart; i <= iEnd; i++){
            list.add("free/" + i + ".png");
        }

        return list;
    }

    public static ArrayList<String> getOverlayPhotos(Context ctx){
        ArrayList<String> list = new ArrayList<String>();
        Resources res = ctx.getResources();
        AssetManager am = res.getAssets();
        try {
            String fileList[] = am.list("overlays");
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    list.add("file:///android_asset/overlays/" + fileList[i]);
                }
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
        return list;
    }

    public static ArrayList<String> getListFont(Context ctx){
        ArrayList<String> list = new ArrayList<String>();
        Resources res = ctx.getResources();
        AssetManager am = res.getAssets();
        try {
            // Returns bare file names; callers must prefix "fonts/" to open them, as
            // TextViewHelperDialog does.
            String fileList[] = am.list("fonts");
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    list.add(fileList[i]);
                }
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
        return list;
    }
}
