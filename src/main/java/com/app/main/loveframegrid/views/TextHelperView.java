/*
 * Inflates the text helper layout with no parent, gives it wrap-content size, and exposes it in
 * the public view field for a caller to add to a layout.
 */
package com.app.main.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.main.loveframegrid.R;

public class TextHelperView {
    private Context context;
    public View view;

    @SuppressLint("NewApi")
    public TextHelperView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_text_helper, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

}
