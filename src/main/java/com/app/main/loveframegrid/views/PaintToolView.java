/*
 * Builds the paint tool panel: a color button that opens ColorSelectorDialog and a seek bar for
 * brush size, both reported through OnDataPaintChange. The inflated panel is exposed in the public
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

public class PaintToolView implements DiscreteSeekBar.OnProgressChangeListener {
    private OnDataPaintChange mOnDataPaintChange;
    public View view;
    public DiscreteSeekBar discreteSeekBar;
    private LinearLayout llColor;
    private Context mContext;
    /**
     * Starting brush color, opaque black. It is replaced each time the dialog reports a choice.
     */
    int color = 0xff000000;

    @SuppressLint("NewApi")
    public PaintToolView(final Context context, OnDataPaintChange onDataPaintChange) {

        mOnDataPaintChange = onDataPaintChange;

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The panel is inflated with no parent, so its layout params are set explicitly on the
        // next step.
        view = inflater.inflate(R.layout.view_paint_tool, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        llColor = (LinearLayout) view.findViewById(R.id.llColor);
        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorSelectorDialog csd = new ColorSelectorDialog(mContext, color, new ColorSelectorDialog.OnSelectedColor() {
                    @Override
                    public void colorSelected(int c) {
                        // The choice is stored before it is reported, so the next dialog opens on
                        // this color.
                        color = c;
                        mOnDataPaintChange.onChangedPaintColor(color);
                    }
                });
                csd.show();
            }
        });

        discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        discreteSeekBar.setMax(30);
        discreteSeekBar.setMin(1);
        // Progress is set before the listener is attached, so the starting size of 10 is never
        // reported. The minimum is 1, so a brush of size zero cannot be chosen.
        discreteSeekBar.setProgress(10);
        discreteSeekBar.setOnProgressChangeListener(this);

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        // Forwards the bar's current progress rather than the value argument. fromUser is ignored,
        // so changes made in code are reported too.
        mOnDataPaintChange.onChangedPaintSize(discreteSeekBar.getProgress());

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Implemented by the owner to apply a brush size between 1 and 30 and the picked ARGB color.
     */
    public interface OnDataPaintChange {
        public void onChangedPaintSize(int size);
        public void onChangedPaintColor(int color);
    }
}
