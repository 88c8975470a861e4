package com.app.main.loveframegrid.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid as tall as all its rows, so a ListView row that holds it shows every item.
 */
public class ExpandedGridView extends android.widget.GridView {

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size measures every row; the shift keeps the size clear of the two
        // mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
