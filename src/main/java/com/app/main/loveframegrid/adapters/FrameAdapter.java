package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import teldania.helpers.UIHelper;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid cells showing each image URL of the list, loaded with Picasso.
 */
public class FrameAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mData;

    public FrameAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            int size = UIHelper.getPixel(mContext, 100);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Picasso.with(mContext).load(mData.get(position)).into(imageView);
        return imageView;
    }
}
