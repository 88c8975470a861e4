/*
 * Pairs a photo count with a grid type code for one layout choice.
 */
package com.app.main.loveframegrid.models;

public class GridItemModel {
    public int numPhoto;
    public int type;

    public GridItemModel(int nP, int tp) {
        numPhoto = nP;
        type = tp;
    }
}
