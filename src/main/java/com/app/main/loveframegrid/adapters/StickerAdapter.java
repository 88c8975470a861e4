package com.app.main.loveframegrid.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * Sticker cells: the same Picasso-loaded grid cells as the frames.
 */
public class StickerAdapter extends FrameAdapter {

    public StickerAdapter(Context context, ArrayList<String> data) {
        // Cells get the default height of UIHelper.getPixel(context, 100).
        super(context, data);
    }
}
