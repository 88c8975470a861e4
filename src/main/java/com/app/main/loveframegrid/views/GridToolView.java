/*
 * Builds the border tool panel: a color button that opens ColorSelectorDialog and a seek bar for
 * border size, both reported through OnDataChange. The inflated panel is exposed in the public
 * view field for the caller to add to a layout. The last picked color is kept in color and passed
 * back to the dialog as its starting color.
 */
package com.app.main.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.dialogs.ColorSelectorDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class GridToolView implements DiscreteSeekBar.OnProgressChangeListener {
    private OnDataChange mOnDataChange;
    public View view;
    public DiscreteSeekBar discreteSeekBar;
    private LinearLayout llColor;
    private Context mContext;
    /**
     * Starting color, opaque red. It is replaced each time the dialog reports a choice.
     */
    int color = 0xffff0000;

    @SuppressLint("NewApi")
    public GridToolView(final Context context, OnDataChange onDataChange) {

        mOnDataChange = onDataChange;

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The panel is inflated with no parent, so its layout params are set explicitly on the
        // next step.
        view = inflater.inflate(R.layout.view_grid_tool, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        llColor = (LinearLayout) view.findViewById(R.id.llColor);
        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorSelectorDialog csd = new ColorSelectorDialog(mContext, color, new ColorSelectorDialog.OnSelectedColor() {
                    @Override
                    public void colorSelected(int c) {
                        color = c;
                        mOnDataChange.onChangedColor(color);
                    }
                });
                csd.show();
            }
        });

        discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        discreteSeekBar.setMax(40);
        discreteSeekBar.setMin(0);
        // Progress is set before the listener is attached, so the starting value of 3 is never
        // reported to OnDataChange.
        discreteSeekBar.setProgress(3);
        discreteSeekBar.setOnProgressChangeListener(this);

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        // Forwards the bar's current progress rather than the value argument. fromUser is ignored,
        // so changes made in code are reported too.
        mOnDataChange.onChangedBorder(discreteSeekBar.getProgress());

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Implemented by the owner to apply a border size between 0 and 40 and the picked ARGB color.
     */
    public interface OnDataChange {
        public void onChangedBorder(int size);
        public void onChangedColor(int color);
    }
}
