/*
 * Lists layers as thumbnails with a delete button and keeps each layer's own view enabled or
 * disabled to match which layer is selected. Each LayerModel holds the bitmap shown, a view placed
 * in some parent and a selected flag. While rendering a row, getView enables the selected layer's
 * view and frames that row, and disables the views of the other layers. Deleting a layer removes
 * its view from its parent, recycles its bitmap and drops it from the shared list. If the deleted
 * layer was selected, selection passes to the last remaining layer and RankingHandle is told.
 */
package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.models.LayerModel;

import java.util.List;

public class RankingAdapter extends ArrayAdapter<LayerModel> {

    private Context mContext;
    private List<LayerModel> mData;
    private RankingHandle rankingHandle;

    public RankingAdapter(Context context, int textViewResourceId, List<LayerModel> objects, RankingHandle rankingHandle) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        // mData is the same list handed to ArrayAdapter, so removing an item from it in the delete
        // handler also changes getCount.
        this.mData = objects;
        this.rankingHandle = rankingHandle;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent drops the layout's root layout parameters, so wrap-content ones
        // are set by hand.
        View layout = inflater.inflate(R.layout.item_layer, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        ImageView iv = (ImageView) layout.findViewById(R.id.ivLayer);
        ImageView ivDelete = (ImageView) layout.findViewById(R.id.ivDelete);

        // Any exception while setting the thumbnail is swallowed, and the row is still returned
        // without an image.
        try {
            iv.setImageBitmap(mData.get(position).bitmap);
        } catch (Exception e) {

        }

        // Set Background
        if (mData.get(position).selected) {
            mData.get(position).view.setClickable(true);
            mData.get(position).view.setEnabled(true);

            // setBackground exists only from Jelly Bean on, so older versions use
            // setBackgroundDrawable; the two branches also load different border drawables.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.teldania_while_border));
            } else {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.teldania_while_border1));
            }
        } else {
            mData.get(position).view.setClickable(false);
            mData.get(position).view.setEnabled(false);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.teldania_empty));
            } else {
                layout.setBackground(mContext.getResources().getDrawable(R.drawable.teldania_empty));
            }
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound. notifyDataSetChanged at
                // the end rebinds all rows, so later deletes use current positions.
                LayerModel layerModel = mData.get(position);

                ((ViewGroup) layerModel.view.getParent()).removeView(layerModel.view);
                try {
                    layerModel.bitmap.recycle();
                } catch (Exception e) {

                }
                mData.remove(layerModel);

                // Example: with layers A, B and C and B selected, deleting B selects C and reports
                // C's view. Deleting the only layer selects nothing and reports nothing.
                if (layerModel.selected && mData.size() > 0) {
                    mData.get(mData.size() - 1).selected = true;
                    rankingHandle.onChangedView(mData.get(mData.size() - 1).view);
                }
                notifyDataSetChanged();
            }
        });

        return layout;
    }

    /**
     * Callback that lets the owner switch its active view when a delete moves the selection.
     */
    public static interface RankingHandle {
        public void onChangedView(View v);
    }

}
