/*
 * Wraps a colour wheel in a dialog with OK and Cancel; only OK calls back, with the colour on the
 * wheel at that moment, and Cancel reports nothing.
 */
package com.app.main.loveframegrid.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * A colour wheel in a MaterialDialog; OK reports the chosen colour.
 */
public class ColorSelectorDialog {
    public MaterialDialog dialog;
    private ColorPicker picker;

    public ColorSelectorDialog(Context context, int color, final OnSelectedColor onSelectedColor) {
        picker = new ColorPicker(context);
        picker.setColor(color);
        // The old centre colour keeps the starting colour visible next to the new pick.
        picker.setOldCenterColor(color);
        dialog = new MaterialDialog.Builder(context)
                .customView(picker, false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        onSelectedColor.colorSelected(picker.getColor());
                    }
                })
                .build();
    }

    public void show() {
        dialog.show();
    }

    public interface OnSelectedColor {
        public void colorSelected(int color);
    }
}
