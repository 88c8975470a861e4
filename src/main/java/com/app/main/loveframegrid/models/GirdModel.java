/*
 * An entry that is either a section title or a row of grid items. isTitle tells which, and each
 * constructor sets only the matching field.
 */
package com.app.main.loveframegrid.models;

import java.util.List;

public class GirdModel {

    public boolean isTitle;
    public String title;
    public List<GridItemModel> gridItemModels;


    public GirdModel(String t) {
        isTitle = true;
        title = t;
    }

    public GirdModel(List<GridItemModel> gd) {
        this.isTitle = false;
        this.gridItemModels = gd;
    }

}
