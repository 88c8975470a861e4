/*
 * Describes one editing layer by its type, source URL, bitmap, view and selected flag.
 */
package com.app.main.loveframegrid.models;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class LayerModel {
    public String imageUrl;
    public boolean selected;
    public LayerType layerType;
    public Bitmap bitmap;
    public View view;

    public enum LayerType {
        NONE,
        FRAME,
        GRID,
        PHOTO,
        STICKER,
        TEXT,
        PAINT
    }

    /**
     * Returns the first layer whose type matches, or null when none does. A null list or any other
     * exception is swallowed and also yields null.
     */
    public static LayerModel findLayerFromType(LayerType layerType, List<LayerModel> mData) {

        try {

            for (int i = 0; i < mData.size(); i++) {

                if (mData.get(i).layerType == layerType)
                    return mData.get(i);
            }
        } catch (Exception e) {

        }

        return null;
    }
}
