package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Gallery cells of a fixed height showing each file; positions are indices into the list.
 */
public class CircularAdapter extends BaseAdapter {
    private Context mContext;
    private int mItemHeight;
    private List<File> mData;

    public CircularAdapter(Context context, int itemHeight, List<File> data) {
        this.mContext = context;
        this.mItemHeight = itemHeight;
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
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(mContext).load(mData.get(position)).into(imageView);
        return imageView;
    }
}
