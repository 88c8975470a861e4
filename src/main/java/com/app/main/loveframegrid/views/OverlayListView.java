package com.app.main.loveframegrid.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.api.StaticApi;
import teldania.helpers.UIHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Builds an overlay picker: a "none" entry, a row of thumbnails loaded with Picasso from
 * StaticApi.getOverlayPhotos, and an opacity seek bar. Each entry carries its overlay URL in its
 * tag, and the "none" entry carries an empty tag. Tapping an entry clears every highlight,
 * outlines the tapped one, and reports its tag with the current bar value through OnOverlayChange.
 * Moving the bar reports only the value. listLL holds every selectable entry so that all
 * highlights can be reset.
 */
public class OverlayListView implements View.OnClickListener , DiscreteSeekBar.OnProgressChangeListener{
   private OnOverlayChange onOverlayChange;
    public View view;
    private List<View> listLL;
    private Context context;
    /**
     * Platform level, read once, used to choose between the old and new background setters.
     */
    private int sdk;
    private DiscreteSeekBar discreteSeekBar;

    @SuppressLint("NewApi")
    public OverlayListView(Context context, OnOverlayChange onOverlayChange) {
        this.onOverlayChange = onOverlayChange;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_overlay_tool,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout llViewOverlayTools = (LinearLayout) view.findViewById(R.id.llViewOverlayTools);
        listLL = new ArrayList<>();
        View v = view.findViewById(R.id.llNone);
        discreteSeekBar = (DiscreteSeekBar) view.findViewById(R.id.discreteSeekBar);
        discreteSeekBar.setMax(100);
        discreteSeekBar.setMin(0);
        // Set before the listener is attached, so the starting value of 25 is not reported.
        discreteSeekBar.setProgress(25);
        discreteSeekBar.setOnProgressChangeListener(this);
        v.setOnClickListener(this);
        // This empty tag is what onChanged receives when "none" is tapped.
        v.setTag("");
        listLL.add(view.findViewById(R.id.llNone));
        sdk = Build.VERSION.SDK_INT;



        ArrayList<String> overlays = StaticApi.getOverlayPhotos(context);
        // Side length in pixels shared by each thumbnail cell and its image.
        int size = UIHelper.getPixel(context,80);

        for(int i =0;i<overlays.size();i++){
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(new ViewGroup.LayoutParams(size,size));
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(size,size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(context).load(overlays.get(i)).into(iv);
            // The overlay URL stored as the tag is the string passed to onChanged when this cell
            // is tapped.
            ll.setTag(overlays.get(i));
            ll.addView(iv);
            llViewOverlayTools.addView(ll);
            listLL.add(ll);
            ll.setOnClickListener(this);
        }

    }

    @SuppressLint("NewApi")
    private void cleanSelected(){
        for(int i =0;i<listLL.size();i++){
            // setBackground exists only from Jelly Bean onward, so older platforms use
            // setBackgroundDrawable with the same drawable.
            if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN){
                listLL.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.teldania_empty));
            }else{
                listLL.get(i).setBackground(context.getResources().getDrawable(R.drawable.teldania_empty));
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        // Clearing every entry first leaves exactly one highlighted entry after each tap.
        cleanSelected();

        if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN){
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.teldania_while_border));
        }else{
            v.setBackground(context.getResources().getDrawable(R.drawable.teldania_while_border));
        }

        // Alpha is the bar's integer progress, from 0 to 100, widened to float, not a 0 to 1
        // fraction.
        onOverlayChange.onChanged(v.getTag().toString(),discreteSeekBar.getProgress());

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        // Reports the bar's progress on every change, whether from the user or from code.
        onOverlayChange.onChangedAlpha(discreteSeekBar.getProgress());

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * str is the tapped entry's tag, empty for "none". alpha is the seek bar value from 0 to 100.
     */
    public interface OnOverlayChange{
        public void onChanged(String str,float alpha);
        public void onChangedAlpha(float alpha);
    }
}
