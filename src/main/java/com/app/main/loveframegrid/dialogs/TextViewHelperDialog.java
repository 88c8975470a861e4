/*
 * Dialog for composing a line of styled text and returning it as an image: on OK, the EditText is
 * drawn into a Bitmap and handed to the OnResult callback. Icon clicks toggle bold, italic and
 * underline or open a color chooser. The seek bar sets the text size, and the spinner picks a font
 * from the assets fonts folder. The bold and italic toggles are kept in fields and turned into a
 * Typeface style after every icon click. Underline is applied on top of a saved copy of the
 * original paint flags.
 */
package com.app.main.loveframegrid.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import teldania.image.processing.ImageHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.adapters.SpinnerTextAdapter;
import com.app.main.loveframegrid.api.StaticApi;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextViewHelperDialog implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {
    public MaterialDialog dialog;
    Context context;
    OnResult onResult;
    EditText editText;
    ImageView ivBold, ivItalic, ivUnderline;
    ImageView ivTextColor;
    Spinner spinner;
    ArrayList<Typeface> listTypeface;
    boolean bBold, bItalic, bUnderline;
    int iCurrentPaint;
    public TextViewHelperDialog(Context context, OnResult onResult){
        this.context = context;
        this.onResult = onResult;
        this.dialog = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.dialog_add_text).toUpperCase())
                .customView(R.layout.dialog_text_helper, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback(){
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        // Hiding the cursor before capture keeps it out of the rendered bitmap.
                        editText.setCursorVisible(false);
                        Bitmap bitmap = ImageHelper.loadBitmapFromView(editText);
                        TextViewHelperDialog.this.onResult.onBitmap(bitmap);
                    }
                    @Override
                    public void onNegative(final MaterialDialog dialog) {
                    }
                })
                .build();
        View view = this.dialog.getCustomView();
        editText = (EditText) view.findViewById(R.id.editText);
        ivBold = (ImageView) view.findViewById(R.id.ivBold);
        ivItalic = (ImageView) view.findViewById(R.id.ivItalic);
        ivUnderline = (ImageView) view.findViewById(R.id.ivUnderline);
        ivTextColor = (ImageView) view.findViewById(R.id.ivColor);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        ivBold.setOnClickListener(this);
        ivItalic.setOnClickListener(this);
        ivUnderline.setOnClickListener(this);
        ivTextColor.setOnClickListener(this);
        // Black icons mean off; onClick turns an active toggle white over the pressed background.
        ivBold.setColorFilter(Color.BLACK);
        ivItalic.setColorFilter(Color.BLACK);
        ivUnderline.setColorFilter(Color.BLACK);
        // Snapshot of the starting paint flags, used as the base whenever underline is turned on
        // or off.
        iCurrentPaint = editText.getPaintFlags();

        discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        // Size runs from 1 to 100 and starts at 20; each change goes straight to setTextSize,
        // which treats the number as scaled pixels.
        discreteSeekBar.setMax(100);
        discreteSeekBar.setMin(1);
        discreteSeekBar.setProgress(20);
        discreteSeekBar.setOnProgressChangeListener(this);

        ArrayList<String> data = StaticApi.getListFont(context);
        ArrayList<String> strings = new ArrayList<String>();
        listTypeface = new ArrayList<Typeface>();
        for (int i=0; i<data.size(); i++) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+data.get(i));
            listTypeface.add(tf);
            // The display name is the text before the first dot, so "Script.ttf" shows as
            // "Script"; a file name with no dot makes indexOf return -1 and substring throw.
            String str = data.get(i).substring(0, data.get(i).indexOf("."));
            strings.add(str);
        }
        // Inserting "None" and null at position 0 of both lists keeps spinner positions equal to
        // listTypeface indices.
        strings.add(0, "None");
        listTypeface.add(0, null);
        SpinnerTextAdapter adapter = new SpinnerTextAdapter(context, R.layout.item_spinner, R.id.tvFontName, strings, listTypeface);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int iSelected, long l) {
                // The new family is set without a style, so bold or italic stay off on screen
                // until the next icon click reapplies them from the flags.
                editText.setTypeface(listTypeface.get(iSelected));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    private DiscreteSeekBar discreteSeekBar;
    public void show(){
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBold:
                bBold = !bBold;
                if (bBold) {
                    view.setBackgroundResource(R.drawable.teldania_background_pressed);
                    ivBold.setColorFilter(Color.WHITE);
                } else {
                    view.setBackgroundResource(0);
                    ivBold.setColorFilter(Color.BLACK);
                }
                break;
            case R.id.ivItalic:
                bItalic = !bItalic;
                if (bItalic) {
                    view.setBackgroundResource(R.drawable.teldania_background_pressed);
                    ivItalic.setColorFilter(Color.WHITE);
                } else {
                    view.setBackgroundResource(0);
                    ivItalic.setColorFilter(Color.BLACK);
                }
                break;
            case R.id.ivUnderline:
                bUnderline = !bUnderline;
                if (bUnderline){
                    ivUnderline.setColorFilter(Color.WHITE);
                    view.setBackgroundResource(R.drawable.teldania_background_pressed);
                    // Underline is ORed onto the snapshot taken in the constructor, not onto the
                    // current flags, and turning it off restores that snapshot.
                    editText.setPaintFlags(iCurrentPaint | Paint.UNDERLINE_TEXT_FLAG);
                }else{
                    view.setBackgroundResource(0);
                    ivUnderline.setColorFilter(Color.BLACK);
                    editText.setPaintFlags(iCurrentPaint);
                }
                break;
            case R.id.ivColor:
                // The chooser opens with the current text color and applies the picked one later
                // through its callback; the style block below still runs on this click.
                ColorSelectorDialog csd = new ColorSelectorDialog(context, editText.getCurrentTextColor(), new ColorSelectorDialog.OnSelectedColor(){
                    @Override
                    public void colorSelected(int color) {
                        editText.setTextColor(color);
                    }
                });
                csd.show();
                break;
        }
        // Runs after every click, including the color icon; for example, bold on and italic off
        // reapplies the current typeface with Typeface.BOLD.
        Typeface typeface = editText.getTypeface();
        if (bBold && bItalic){
            editText.setTypeface(typeface, Typeface.BOLD_ITALIC);
        }else if (!bBold && !bItalic){
            // The plain face of the current family, since a style of 0 keeps the typeface as is.
            editText.setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL);
        } else if (bBold){
            editText.setTypeface(typeface, Typeface.BOLD);
        } else if (bItalic){
            editText.setTypeface(typeface, Typeface.ITALIC);
        }
        editText.invalidate();
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // value is already limited to 1..100 by the bar's min and max.
        editText.setTextSize(value);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Receives the rendered text bitmap once the user confirms with OK; cancel never calls it.
     */
    public static interface OnResult{
        public void onBitmap(Bitmap bitmap);
    }
}
