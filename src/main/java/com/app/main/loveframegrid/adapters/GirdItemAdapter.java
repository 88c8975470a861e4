/*
 * Fills a nested grid with one cell per GridItemModel, each cell drawing a preview of the layout
 * through the app's own GridView view class with its add button hidden. A tap anywhere in a cell
 * stores that cell's model in DataSingletonHelper.selectedGrid and then closes the hosting
 * activity. The context passed in must be an Activity, because both the preview and the close cast
 * it to one.
 */
package com.app.main.loveframegrid.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.models.GridItemModel;

import java.util.List;

public class GirdItemAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    private List<GridItemModel> girdItemModels;

    public GirdItemAdapter(Context context, List<GridItemModel> girdItemModels) {
        this.context = context;
        this.girdItemModels = girdItemModels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return girdItemModels.size();
    }

    @Override
    public Object getItem(int i) {
        return girdItemModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.item_gird_content_child, viewGroup, false);
        LinearLayout llRoot = (LinearLayout) view.findViewById(R.id.llRoot);
        LinearLayout llSelector = (LinearLayout) view.findViewById(R.id.llSelector);

        // Each preview is built from the item's photo count and type; the remaining arguments are
        // the same fixed values for every cell.
        com.app.main.loveframegrid.views.GridView gridView = new com.app.main.loveframegrid.views.GridView((Activity) context, girdItemModels.get(i).numPhoto,
                girdItemModels.get(i).type, 1, 0xff2196f3);
        gridView.setHideAddButton();
        llRoot.addView(gridView.view);

        // The same position tag goes on all four views that use this adapter as their click
        // listener. Whichever of them takes the touch, onClick reads the same index.
        view.setTag(i);
        llRoot.setTag(i);
        gridView.view.setTag(i);
        llSelector.setTag(i);

        view.setOnClickListener(this);
        llRoot.setOnClickListener(this);
        gridView.view.setOnClickListener(this);
        llSelector.setOnClickListener(this);

        view.setClickable(true);
        llRoot.setClickable(true);
        gridView.view.setClickable(true);
        llSelector.setClickable(true);

        return view;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer)v.getTag();

        // The model is stored before onBackPressed, so it is already set by the time the activity
        // finishes.
        DataSingletonHelper.getInstance().selectedGrid =  girdItemModels.get(pos);

        ((Activity) context).onBackPressed();
    }

}
