/*
 * Shows the available grid layouts grouped by photo count. For each count from 1 to 9 it adds a
 * heading entry and then an entry holding that count's layouts, and hands the alternating list to
 * GirdAdapter for the list view. Each GridItemModel pairs the photo count with a 0-based index
 * inside its group. Leaving the screen plays a fade and zoom transition.
 */
package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.adapters.GirdAdapter;
import com.app.main.loveframegrid.models.GirdModel;
import com.app.main.loveframegrid.models.GridItemModel;

import java.util.ArrayList;
import java.util.List;

public class SelectionGirdActivity extends Activity {

    @InjectView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_selection);
        ButterKnife.inject(this);

        // One list per photo count: list n holds the layouts for n photos.
        ArrayList<GridItemModel> gridItemModels1 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels2 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels3 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels4 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels5 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels6 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels7 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels8 = new ArrayList<>();
        ArrayList<GridItemModel> gridItemModels9 = new ArrayList<>();

        // The one-photo group has a single entry, count 1 and index 0.
        gridItemModels1.add(new GridItemModel(1, 0));

        // The loop bounds set how many layouts each count has: 4, 6, 7, 12, 11, 19, 9 and 1 for
        // counts 2 to 9, so count 3 gets indices 0 to 5.
        for (int i = 0; i < 4; i++) {
            gridItemModels2.add(new GridItemModel(2, i));
        }

        for (int i = 0; i < 6; i++) {
            gridItemModels3.add(new GridItemModel(3, i));
        }

        for (int i = 0; i < 7; i++) {
            gridItemModels4.add(new GridItemModel(4, i));
        }

        for (int i = 0; i < 12; i++) {
            gridItemModels5.add(new GridItemModel(5, i));
        }

        for (int i = 0; i < 11; i++) {
            gridItemModels6.add(new GridItemModel(6, i));
        }

        for (int i = 0; i < 19; i++) {
            gridItemModels7.add(new GridItemModel(7, i));
        }

        for (int i = 0; i < 9; i++) {
            gridItemModels8.add(new GridItemModel(8, i));
        }

        for (int i = 0; i < 1; i++) {
            gridItemModels9.add(new GridItemModel(9, i));
        }

        // Entries alternate between a title and the group it heads, 18 in all for the nine counts,
        // added in the order the rows appear.
        List<GirdModel> girdModels = new ArrayList<>();

        girdModels.add(new GirdModel("For 1 Photo"));
        girdModels.add(new GirdModel(gridItemModels1));

        girdModels.add(new GirdModel("For 2 Photos"));
        girdModels.add(new GirdModel(gridItemModels2));

        girdModels.add(new GirdModel("For 3 Photos"));
        girdModels.add(new GirdModel(gridItemModels3));

        girdModels.add(new GirdModel("For 4 Photos"));
        girdModels.add(new GirdModel(gridItemModels4));

        girdModels.add(new GirdModel("For 5 Photos"));
        girdModels.add(new GirdModel(gridItemModels5));

        girdModels.add(new GirdModel("For 6 Photos"));
        girdModels.add(new GirdModel(gridItemModels6));

        girdModels.add(new GirdModel("For 7 Photos"));
        girdModels.add(new GirdModel(gridItemModels7));

        girdModels.add(new GirdModel("For 8 Photos"));
        girdModels.add(new GirdModel(gridItemModels8));

        girdModels.add(new GirdModel("For 9 Photos"));
        girdModels.add(new GirdModel(gridItemModels9));

        final GirdAdapter girdAdapter = new GirdAdapter(this, girdModels);
        listView.setAdapter(girdAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows super.onBackPressed so the transition applies to this exit, the same one
        // SelectionFrameActivity uses.
        overridePendingTransition(android.R.anim.fade_in, R.anim.zoom_out);
    }
}
