/*
 * One cell of a photo grid: a white inner RelativeLayout holding a hidden image view and a
 * centered plus icon. setBitmap swaps the icon for the image and makes the image clickable.
 * setBorderSize scales padding only on the sides that carried padding, so edges without padding
 * stay flush.
 */
package com.app.main.loveframegrid.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldania.image.processing.TeldaNiaImageView;

public class ItemView extends RelativeLayout {
    public TeldaNiaImageView imageView;
    private RelativeLayout relativeLayoutTemp;
    public AddView addView ;
    private LinearLayout.LayoutParams layoutParams;
    public ItemView(Context context, int w, int h, float ratio) {
        super(context);

        // A positive ratio becomes a LinearLayout weight, which takes effect inside a LinearLayout
        // parent. Otherwise w and h are used as given.
        if(ratio>0){
            layoutParams = new LinearLayout.LayoutParams(w,h);
            layoutParams.weight = ratio;
        }else {
            layoutParams = new LinearLayout.LayoutParams(w,h);
        }

        setLayoutParams(layoutParams);

        relativeLayoutTemp = new RelativeLayout(context);
        relativeLayoutTemp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayoutTemp.setGravity(Gravity.CENTER);
        relativeLayoutTemp.setBackgroundColor(0xffffffff);
        // The inner views are not clickable, so taps fall through to this cell's own listener
        // until setBitmap makes the image clickable.
        relativeLayoutTemp.setClickable(false);
        imageView = new TeldaNiaImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // MATRIX scale type leaves the image's placement to the image view's own matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setClickable(false);
        imageView.setVisibility(GONE);
        relativeLayoutTemp.addView(imageView);
        addView = new AddView(context);
        relativeLayoutTemp.addView(addView);
        addView(relativeLayoutTemp);
        setClickable(true);
    }

    public void setBitmap(Bitmap bitmap){
        imageView.setVisibility(VISIBLE);
        imageView.setImageBitmap(bitmap);
        imageView.setClickable(true);
        addView.setVisibility(GONE);
    }
    /**
     * Remembered padding per side, so a side keeps its padded status even after a zero border
     * clears it.
     */
    int left;
    int top;
    int right;
    int bottom;
    public void setBorderSize(int size){

        // A side is recorded only when its padding is nonzero. For example, with left padding 5
        // and right 0, setBorderSize(8) gives left 8 and right 0. setBorderSize(0) then zeroes
        // every side, yet left stays stored, so setBorderSize(4) restores left to 4.
        if(getPaddingLeft()!=0) left = getPaddingLeft();
        if(getPaddingRight()!=0) right = getPaddingRight();
        if(getPaddingTop()!=0) top = getPaddingTop();
        if(getPaddingBottom()!=0) bottom = getPaddingBottom();

        setPadding(left==0?0:size,top==0?0:size,right==0?0:size,bottom==0?0:size);
        invalidate();
        requestLayout();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
