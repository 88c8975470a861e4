/*
 * Turns a list of GirdModel rows into a list in which each row is either a title or a nested grid
 * of layout choices. Title rows show the model's title text. Content rows inflate a layout whose
 * GridView gets its own GirdItemAdapter over that model's gridItemModels, and that nested adapter
 * handles the selection.
 */
package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.models.GirdModel;

import java.util.List;

public class GirdAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<GirdModel> girdModels;

    public GirdAdapter(Context context, List<GirdModel> girdModels) {
        this.context = context;
        this.girdModels = girdModels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return girdModels.size();
    }

    @Override
    public Object getItem(int i) {
        return girdModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed view is never reused: each call inflates a fresh row and, for content rows, a
        // new nested adapter. A recycled title row is therefore never shown where a content row
        // belongs.
        GirdModel girdModel = girdModels.get(i);
        if (girdModel.isTitle) {
            view = inflater.inflate(R.layout.item_gird_title, viewGroup, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvTitle.setText(girdModel.title);
        } else {
            view = inflater.inflate(R.layout.item_gird_content, viewGroup, false);
            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            GirdItemAdapter girdItemAdapter = new GirdItemAdapter(context, girdModel.gridItemModels);
            gridview.setAdapter(girdItemAdapter);
        }
        return view;
    }
}
