package com.app.main.loveframegrid.adapters;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Gallery cells of a fixed height showing each file; positions are indices into the list.
 */
public class CircularAdapter extends FrameAdapter {

    public CircularAdapter(Context context, int itemHeight, List<File> data) {
        // The arguments are reordered for the parent; itemHeight is in pixels.
        super(context, data, itemHeight);
    }
}
