/*
 * A plus icon sized by UIHelper.getPixel(context, 20), centered in a RelativeLayout parent and
 * tinted dark grey.
 */
package com.app.main.loveframegrid.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.main.loveframegrid.R;
import teldania.helpers.UIHelper;

public class AddView extends ImageView {
    public AddView(Context context) {
        super(context);
        int w = UIHelper.getPixel(context, 20);
        // These are RelativeLayout params, so the centering rules only apply inside a
        // RelativeLayout parent, as in ItemView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,w);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        setLayoutParams(params);

        setScaleType(ScaleType.FIT_XY);
        setImageResource(R.mipmap.ic_plus);
        setColorFilter(0xff424242);
    }
}
