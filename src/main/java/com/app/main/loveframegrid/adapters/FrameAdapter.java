/*
 * Supplies image cells for a grid: each position shows the item at that index, loaded through
 * Picasso into a reused ImageView of one fixed height.
 */
package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import teldania.helpers.UIHelper;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells showing each image of the list (a URL, or a File), loaded with Picasso.
 */
public class FrameAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds Strings or Files; getView treats anything that is not a File as a String.
     */
    private List<?> mData;
    private int mItemHeight;

    public FrameAdapter(Context context, ArrayList<String> data) {
        // The public constructor uses cells 100 dp high.
        this(context, data, UIHelper.getPixel(context, 100));
    }

    protected FrameAdapter(Context context, List<?> data, int itemHeight) {
        this.mContext = context;
        this.mData = data;
        this.mItemHeight = itemHeight;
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
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only new cells get layout params and centre-crop scaling; recycled cells keep theirs,
        // and a new Picasso load into a reused view replaces its earlier request.
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Object item = mData.get(position);
        if (item instanceof File) {
            Picasso.with(mContext).load((File) item).into(imageView);
        } else {
            Picasso.with(mContext).load((String) item).into(imageView);
        }
        return imageView;
    }
}
