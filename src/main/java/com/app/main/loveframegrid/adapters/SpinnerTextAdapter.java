/*
 * Spinner adapter that shows each font name in its own typeface, in both the closed spinner and
 * its drop-down list. The typeface list is read by the same index as the names, so it needs an
 * entry for every name.
 */
package com.app.main.loveframegrid.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.main.loveframegrid.R;

import java.util.ArrayList;

public class SpinnerTextAdapter extends ArrayAdapter<String> {

    private Context mContext;
    private ArrayList<String> mData;
    ArrayList<Typeface> listTypeface;

    public SpinnerTextAdapter(Context context, int resource, int textViewResourceId, ArrayList<String> objects, ArrayList<Typeface> listTypeface) {
        super(context, resource, textViewResourceId, objects);
        this.mContext = context;
        this.mData = objects;
        this.listTypeface = listTypeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position);
    }

    /**
     * Both kinds of view come from here. Each call inflates a fresh item_spinner row and ignores
     * the recycled view, and it writes to tvFontName instead of the textViewResourceId given to
     * the constructor.
     */
    View getCustomView(int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.item_spinner, null);

        TextView textView = (TextView) layout.findViewById(R.id.tvFontName);
        textView.setText(mData.get(position));
        textView.setTypeface(listTypeface.get(position));

        return layout;
    }

}
