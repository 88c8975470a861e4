/*
 * Runs the editor screen: tool tabs open pickers or panels, and what a picker leaves in
 * DataSingletonHelper is taken up in onResume and turned into a layer. Each layer is held twice,
 * as a LayerModel in mDataLayers and as a child view of rlLayer. Selecting a layer marks it in the
 * list, and if it is a photo it becomes the target of the effect bars. The bars never edit a photo
 * step by step: every change rebuilds the image from last_bitmap, the copy taken at selection, and
 * undo restores that copy. Saving draws rlPhotoFrame on the UI thread and writes the PNG in the
 * background.
 */
package com.app.main.loveframegrid.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import teldania.helpers.UIHelper;
import teldania.image.processing.ImageHelper;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.dialogs.PhotoDetailDialog;
import com.app.main.loveframegrid.dialogs.TextViewHelperDialog;
import com.app.main.loveframegrid.helpers.AndroidHelper;
import com.app.main.loveframegrid.helpers.ConstantHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.DateHelper;
import com.app.main.loveframegrid.helpers.FileManagerHelper;
import com.app.main.loveframegrid.models.GridItemModel;
import com.app.main.loveframegrid.models.LayerModel;
import com.app.main.loveframegrid.views.GridView;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.panavtec.drawableview.DrawableView;

import org.appsroid.fxpro.library.Toaster;

import uk.co.senab.photoview.PhotoView;

/**
 * The editor: layers (photos, a grid, stickers, text, paint) under a frame and an overlay, effects
 * on the selected photo, and the whole composition saved as one PNG.
 */
public class PhotoFrameActivity extends PhotoFrameInitActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * One slot per effect: effectBars, effectLabels and effectDefaults share indices, so bar i
     * shows its value in label i and resets to default i.
     */
    private SeekBar[] effectBars;
    private TextView[] effectLabels;
    private int[] effectDefaults;
    /**
     * True while resetEffects moves the bars, so the onProgressChanged calls this sets off update
     * the labels without recomputing the photo.
     */
    private boolean resettingEffects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.inject(this);
        initViews();
        mAdView.loadAd(new AdRequest.Builder().build());

        for (int id : new int[]{R.id.llToolAddPhoto, R.id.llToolAddFrame, R.id.llToolAddGrid, R.id.llToolAddSticker, R.id.llToolAddPaint}) {
            findViewById(id).setOnClickListener(this);
        }
        for (View view : new View[]{llToolLayers, llToolEffect, llToolOverlay, llToolAddText, undo_btn, save_btn}) {
            view.setOnClickListener(this);
        }
        effectBars = new SeekBar[]{hue_value, sat_value, bright_value, cont_value, gRed_value, gGreen_value, gBlue_value,
                bRed_value, bGreen_value, bBlue_value, rotate_value, boost_value, cdepth_value};
        effectLabels = new TextView[]{hue_label, sat_label, bright_label, cont_label, gRed_label, gGreen_label, gBlue_label,
                bRed_label, bGreen_label, bBlue_label, rotate_label, boost_label, cdepth_label};
        effectDefaults = new int[effectBars.length];
        // Defaults are the progress values the layout gives, read before the listener is attached
        // so reading them triggers nothing.
        for (int i = 0; i < effectBars.length; i++) {
            effectDefaults[i] = effectBars[i].getProgress();
            effectBars[i].setOnSeekBarChangeListener(this);
        }
        hideTools();

        // When the editor was opened for a frame or a grid, the matching picker opens at once and
        // onResume takes its result.
        if (isOpenFrameSelection) {
            pick(PendingEvent.CHOOSE_FRAME, new Intent(this, SelectionFrameActivity.class));
        } else if (isOpenGridSelection) {
            pick(PendingEvent.CHOOSE_GRID, new Intent(this, SelectionGirdActivity.class));
        }
    }

    /**
     * Takes what a picker left in DataSingletonHelper. A picked photo becomes a new layer, unless
     * it was picked for a grid cell.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataSingletonHelper data = DataSingletonHelper.getInstance();
        // A photo picked for a grid cell goes to setPhoto instead of becoming a layer.
        if (currentPendingEvent == PendingEvent.GRID_PHOTO) {
            setPhoto();
        } else if (data.selectedUri != null) {
            imageUri = data.selectedUri;
            source_id = data.source_id;
            // Cleared before the task starts so a later onResume does not add the same photo
            // again; imageUri and source_id are set first for the task.
            data.selectedUri = null;
            new PhotoLayerWorkerTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Each picker result is used once and then nulled; currentPendingEvent stays set, so the
        // null check is what stops the result being applied again.
        if (currentPendingEvent == PendingEvent.CHOOSE_FRAME && data.selectedFrame != null) {
            Picasso.with(this).load(data.selectedFrame).into(ivFrame);
            data.selectedFrame = null;
        } else if (currentPendingEvent == PendingEvent.CHOOSE_GRID && data.selectedGrid != null) {
            addGrid(data.selectedGrid);
            data.selectedGrid = null;
        } else if (currentPendingEvent == PendingEvent.CHOOSE_STICKER && data.selectedSticker != null) {
            addSticker(data.selectedSticker);
            data.selectedSticker = null;
        }
    }

    @Override
    public void onBackPressed() {
        displayBackDialog();
    }

    private void pick(PendingEvent event, Intent intent) {
        // Records which picker is open so onResume knows what its result is for.
        currentPendingEvent = event;
        AndroidHelper.startActivityAsDialog(this, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llToolAddPhoto:
                Intent intent = new Intent(this, SelectionPhotoActivity.class);
                intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
                pick(PendingEvent.CHOOSE_PHOTO, intent);
                break;
            case R.id.llToolAddFrame:
                pick(PendingEvent.CHOOSE_FRAME, new Intent(this, SelectionFrameActivity.class));
                break;
            case R.id.llToolAddGrid:
                pick(PendingEvent.CHOOSE_GRID, new Intent(this, SelectionGirdActivity.class));
                break;
            case R.id.llToolAddSticker:
                pick(PendingEvent.CHOOSE_STICKER, new Intent(this, SelectionStickersActivity.class));
                break;
            case R.id.llToolAddPaint:
                DrawableView drawableView = new DrawableView(this);
                drawableView.setConfig(config);
                // numPaints counts the paint layers added.
                numPaints++;
                addLayer(LayerModel.LayerType.PAINT, drawableView, thumbnail(drawableView));
                break;
            case R.id.llToolAddText:
                new TextViewHelperDialog(this, new TextViewHelperDialog.OnResult() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        addImageLayer(LayerModel.LayerType.TEXT, bitmap);
                    }
                }).show();
                break;
            case R.id.llToolLayers:
                showTool(llLayers, llToolLayers);
                break;
            case R.id.llToolEffect:
                showTool(toolbox, llToolEffect);
                break;
            case R.id.llToolOverlay:
                showTool(mOverlayListView.view, llToolOverlay);
                break;
            case R.id.undo_btn:
                // Undo puts back the copy taken when the photo was selected, then returns the bars
                // to their defaults without reapplying them.
                if (ivSelectedPhoto != null && last_bitmap != null) {
                    ivSelectedPhoto.setImageBitmap(last_bitmap);
                }
                resetEffects();
                break;
            case R.id.save_btn:
                new SaveWorkerTask().execute();
                break;
        }
    }

    /**
     * A tab opens its panel and highlights itself; tapping it again closes the panel.
     */
    private void showTool(View panel, View tab) {
        // Visibility is read before hideTools runs, so the choice reflects what the user saw.
        boolean show = panel.getVisibility() != View.VISIBLE;
        hideTools();
        if (show) {
            panel.setVisibility(View.VISIBLE);
            tab.setBackgroundColor(getResources().getColor(R.color.tool_selected));
        }
    }

    private void addGrid(GridItemModel model) {
        // Only one grid layer exists at a time; the old one leaves both rlLayer and mDataLayers so
        // the two stay index-aligned.
        LayerModel old = LayerModel.findLayerFromType(LayerModel.LayerType.GRID, mDataLayers);
        if (old != null) {
            rlLayer.removeView(old.view);
            mDataLayers.remove(old);
        }
        gridView = new GridView(this, model.numPhoto, model.type, currentSizeBorder, currentColorBorder);
        addLayer(LayerModel.LayerType.GRID, gridView.view, thumbnail(gridView.view));
        // Called after the layer is added, once gridView holds the new grid.
        initGridHandle();
    }

    private void addSticker(String url) {
        final PhotoView sticker = new PhotoView(this);
        // The layer is added only after the image has loaded, since its thumbnail comes from the
        // loaded bitmap; a failed load adds no layer and only shows a toast.
        Picasso.with(this).load(url).into(sticker, new Callback() {
            @Override
            public void onSuccess() {
                addLayer(LayerModel.LayerType.STICKER, sticker, thumbnail(((BitmapDrawable) sticker.getDrawable()).getBitmap()));
            }

            @Override
            public void onError() {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            }
        });
    }

    private void addImageLayer(LayerModel.LayerType type, Bitmap bitmap) {
        PhotoView photoView = new PhotoView(this);
        photoView.setImageBitmap(bitmap);
        addLayer(type, photoView, thumbnail(bitmap));
    }

    /**
     * The new layer goes on top: the same index in mDataLayers and rlLayer, and it becomes the
     * selected one.
     */
    private void addLayer(LayerModel.LayerType type, View view, Bitmap thumbnail) {
        // The tag is how onChangedView tells a photo layer from the other layer types.
        view.setTag(type.toString());
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayerModel layer = new LayerModel();
        layer.layerType = type;
        layer.view = view;
        layer.bitmap = thumbnail;
        int index = mDataLayers.size();
        mDataLayers.add(layer);
        rlLayer.addView(view, index);
        selectLayer(layer);
    }

    private void selectLayer(LayerModel layer) {
        // Exactly one layer ends up selected; notifying the adapter redraws the list to show the
        // mark.
        for (LayerModel model : mDataLayers) {
            model.selected = model == layer;
        }
        adapter.notifyDataSetChanged();
        onChangedView(layer.view);
    }

    /**
     * Told of every newly selected layer, by selectLayer and by the layer list after a delete; a
     * photo becomes the one that the effects and undo work on.
     */
    @Override
    public void onChangedView(View view) {
        if (LayerModel.LayerType.PHOTO.toString().equals(view.getTag())) {
            ivSelectedPhoto = (ImageView) view;
            // last_bitmap is the photo as it is now, the base every effect is rebuilt from and the
            // image undo restores; the bars then return to their defaults without changing it.
            last_bitmap = bitmap();
            resetEffects();
        }
        super.onChangedView(view);
    }

    private Bitmap thumbnail(Bitmap bitmap) {
        int height = UIHelper.getPixel(this, 60);
        // Scales to 60 dp high, keeping the aspect ratio: at 180 px a 1200×800 bitmap becomes
        // 270×180. The floor of 1 stops a very tall image from getting width 0, as 10×5000 would
        // (10*180/5000 = 0).
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * height / bitmap.getHeight()), height, true);
    }

    private Bitmap thumbnail(View view) {
        int width = UIHelper.getPixel(this, 45);
        int height = UIHelper.getPixel(this, 60);
        // A new view has no size yet, so it is measured and laid out at 45×60 dp before it is
        // drawn into the thumbnail.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return ImageHelper.loadBitmapFromView(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions match mDataLayers indices.
        selectLayer(mDataLayers.get(position));
    }

    @Override
    public void onChanged(String str, float alpha) {
        // An empty string removes the overlay image.
        if (str.isEmpty()) {
            ivOverlay.setImageDrawable(null);
        } else {
            Picasso.with(this).load(str).into(ivOverlay);
        }
        onChangedAlpha(alpha);
    }

    @Override
    public void onChangedAlpha(float alpha) {
        // Alpha arrives on a 0–100 scale; 75 gives 0.75.
        ivOverlay.setAlpha(alpha / 100f);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Finds the moved bar's label through the shared index.
        for (int i = 0; i < effectBars.length; i++) {
            if (effectBars[i] == seekBar) {
                effectLabels[i].setText(String.valueOf(progress));
            }
        }
        if (!resettingEffects) {
            applyEffects();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void resetEffects() {
        // setProgress calls onProgressChanged for each bar whose value changes; the flag stops
        // those calls from rebuilding the photo up to thirteen times.
        resettingEffects = true;
        for (int i = 0; i < effectBars.length; i++) {
            effectBars[i].setProgress(effectDefaults[i]);
        }
        resettingEffects = false;
    }

    /**
     * Recomputes the selected photo from last_bitmap with every bar's current value: rotation,
     * then the colour matrix, then gamma and colour depth per channel.
     */
    private void applyEffects() {
        // Nothing to do until a photo layer has been selected.
        if (ivSelectedPhoto == null || last_bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.setRotate(rotate_value.getProgress());
        // Rotation always starts from last_bitmap, so effects never pile up; for angles that are
        // not a multiple of 90 the bitmap grows to hold the rotated bounds.
        Bitmap rotated = Bitmap.createBitmap(last_bitmap, 0, 0, last_bitmap.getWidth(), last_bitmap.getHeight(), rotation, true);
        // A new mutable ARGB_8888 bitmap serves as the canvas target and allows the pixel rewrite
        // in applyGammaAndDepth.
        Bitmap result = Bitmap.createBitmap(rotated.getWidth(), rotated.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        new Canvas(result).drawBitmap(rotated, 0, 0, paint);
        applyGammaAndDepth(result);
        ivSelectedPhoto.setImageBitmap(result);
    }

    private ColorMatrix colorMatrix() {
        // Hue rotation about the grey axis with luminance weights 0.213, 0.715 and 0.072; at 0°
        // cos is 1, sin is 0 and the matrix is the identity.
        double angle = Math.toRadians(hue_value.getProgress());
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        float lumR = 0.213f, lumG = 0.715f, lumB = 0.072f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) - sin * lumR, lumG - cos * lumG - sin * lumG, lumB - cos * lumB + sin * (1 - lumB), 0, 0,
                lumR - cos * lumR + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB - cos * lumB - sin * 0.283f, 0, 0,
                lumR - cos * lumR - sin * (1 - lumR), lumG - cos * lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0});
        ColorMatrix saturation = new ColorMatrix();
        // Progress 100 gives saturation 1, unchanged; 0 gives grey.
        saturation.setSaturation(sat_value.getProgress() / 100f);
        matrix.postConcat(saturation);
        float contrast = cont_value.getProgress() / 100f;
        // The offset keeps mid-grey fixed under contrast and adds brightness measured from 100:
        // contrast 150 gives 1.5 and offset 128*(1-1.5) = -64, so 128 maps to 128*1.5-64 = 128;
        // brightness 120 then adds 20.
        float offset = 128 * (1 - contrast) + bright_value.getProgress() - 100;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        float[] scale = {bRed_value.getProgress() / 100f, bGreen_value.getProgress() / 100f, bBlue_value.getProgress() / 100f};
        // boost_type picks the scale entry as boost_type-1: with boost_type 1, bRed 100 and boost
        // 50, red is scaled by 1.5.
        scale[boost_type - 1] *= 1 + boost_value.getProgress() / 100f;
        ColorMatrix balance = new ColorMatrix();
        balance.setScale(scale[0], scale[1], scale[2], 1);
        // The stages combine in order: hue, saturation, contrast with brightness, then channel
        // balance.
        matrix.postConcat(balance);
        return matrix;
    }

    private void applyGammaAndDepth(Bitmap bitmap) {
        SeekBar[] gammas = {gRed_value, gGreen_value, gBlue_value};
        // Progress d clears the low 7-d bits of each channel: d=4 gives 0xff<<3 & 0xff = 0xf8,
        // keeping five bits; d=7 gives 0xff, clearing nothing.
        int mask = 0xff << (7 - cdepth_value.getProgress()) & 0xff;
        boolean identity = mask == 0xff;
        int[][] table = new int[3][256];
        for (int c = 0; c < 3; c++) {
            // The pixel pass is skipped when every gamma is 100 and no bits are cleared, because
            // each table would then map every value to itself.
            identity &= gammas[c].getProgress() == 100;
            // Gamma is progress/100, floored at 0.01 to avoid dividing by zero; progress 200 gives
            // exponent 0.5, so 64 maps to round(255*sqrt(64/255)) = 128.
            double gamma = Math.max(gammas[c].getProgress(), 1) / 100.0;
            for (int v = 0; v < 256; v++) {
                table[c][v] = (int) Math.round(255 * Math.pow(v / 255.0, 1 / gamma)) & mask;
            }
        }
        if (identity) {
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is kept; each colour channel goes through its own table.
            pixels[i] = (p & 0xff000000) | table[0][p >> 16 & 0xff] << 16 | table[1][p >> 8 & 0xff] << 8 | table[2][p & 0xff];
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Decodes the picked photo as a grid cell's photo is decoded, then adds it as a photo layer.
     */
    private class PhotoLayerWorkerTask extends BitmapGirdPhotoWorkerTask {
        @Override
        protected void onPostExecute(Bitmap result) {
            hideLoading();
            // A null result means the photo could not be decoded; the user gets a toast and no
            // layer is added.
            if (result == null) {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            } else {
                addImageLayer(LayerModel.LayerType.PHOTO, result);
            }
        }
    }

    /**
     * Writes the composition (layers, frame and overlay) as a PNG in the app's picture folder and
     * tells the drawer to show the gallery.
     */
    private class SaveWorkerTask extends AsyncTask<Void, Void, File> {
        Bitmap composition;

        @Override
        protected void onPreExecute() {
            displayLoading();
            // The snapshot is taken here, on the UI thread, where views must be drawn; only the
            // PNG encoding and the file write run in the background.
            composition = ImageHelper.loadBitmapFromView(rlPhotoFrame);
        }

        @Override
        protected File doInBackground(Void... params) {
            File file = new File(FileManagerHelper.getPhotoFramePath(), DateHelper.getCurrentTimestamp() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                composition.compress(Bitmap.CompressFormat.PNG, 100, out);
                return file;
            } catch (IOException e) {
                // A failed write returns null, which onPostExecute reports with a toast;
                // try-with-resources closes the stream in both cases.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            hideLoading();
            if (file == null) {
                Toaster.make(getApplicationContext(), R.string.error_photo_not_saved);
                return;
            }
            // The saved path and name are kept on the activity and save_status is set before the
            // drawer is notified.
            outputURL = file.getPath();
            outputName = file.getName();
            save_status = true;
            // The broadcast action is the drawer activity's class name, and its extra asks for the
            // photo gallery.
            Intent intent = new Intent(NavigationDrawerActivity.class.getName());
            intent.putExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER, ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY);
            sendBroadcast(intent);
            new PhotoDetailDialog(PhotoFrameActivity.this, file).show(getString(R.string.dialog_photo_saved));
        }
    }
}
