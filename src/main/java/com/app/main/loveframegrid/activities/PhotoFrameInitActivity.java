/*
 * Base screen for editing a photo frame or grid. It sizes the frame area, builds the tool panels
 * and a drag-sortable layer list, and reacts to callbacks from those panels. initViews must run
 * first, after the views are injected, because it creates the tool views, the adapter, the loading
 * dialog and the paint config that the other methods use. A grid cell's photo is replaced in two
 * steps: selectPhotoGird records the cell index and opens SelectionPhotoActivity. Later, setPhoto
 * decodes the image waiting in DataSingletonHelper on a background task and puts it into that
 * cell.
 */
package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import teldania.image.processing.TeldaNiaImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.adapters.RankingAdapter;
import com.app.main.loveframegrid.dialogs.LoadingDialog;
import com.app.main.loveframegrid.helpers.AndroidHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import teldania.helpers.UIHelper;
import com.app.main.loveframegrid.models.LayerModel;
import com.app.main.loveframegrid.views.GridToolView;
import com.app.main.loveframegrid.views.GridView;
import com.app.main.loveframegrid.views.OverlayListView;
import com.app.main.loveframegrid.views.PaintToolView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.SimpleFloatViewManager;

import java.util.ArrayList;
import java.util.List;

import me.panavtec.drawableview.DrawableView;
import me.panavtec.drawableview.DrawableViewConfig;

import org.appsroid.fxpro.bitmap.BitmapLoader;
import org.appsroid.fxpro.library.Toaster;
import org.appsroid.fxpro.library.UriToUrl;

import uk.co.senab.photoview.PhotoView;

/**
 * Abstract, and gridView and ivSelectedPhoto are never assigned in this class, so they must be set
 * before the grid, bitmap and border methods run. The activity itself is the listener for the
 * overlay list, the grid and paint tools, layer list clicks and the ranking adapter.
 */
public abstract class PhotoFrameInitActivity extends Activity implements
        OverlayListView.OnOverlayChange, AdapterView.OnItemClickListener,
        GridToolView.OnDataChange, PaintToolView.OnDataPaintChange,
        RankingAdapter.RankingHandle {
    /**
     * Intent extra keys read in initViews into isOpenFrameSelection and isOpenGridSelection; both
     * default to false when absent.
     */
    public static final String EXTRA_FROM_FRAME = "EXTRA_FROM_FRAME";
    public static final String EXTRA_FROM_GRID = "EXTRA_FROM_GRID";
    /**
     * What the screen is waiting on; it starts at NONE and selectPhotoGird sets GRID_PHOTO before
     * opening the picker.
     */
    public enum PendingEvent {NONE, CHOOSE_PHOTO, CHOOSE_FRAME, CHOOSE_GRID, GRID_PHOTO, CHOOSE_STICKER;}

    @InjectView(R.id.rlScreen)
    RelativeLayout rlScreen;
    @InjectView(R.id.rlLayer)
    RelativeLayout rlLayer;
    @InjectView(R.id.ivFrame)
    PhotoView ivFrame;
    @InjectView(R.id.ivOverlay)
    ImageView ivOverlay;

    /**
     * Button
     */
    @InjectView(R.id.btn_holder)
    LinearLayout btn_holder;
    @InjectView(R.id.undo_btn)
    ImageView undo_btn;
    @InjectView(R.id.save_btn)
    ImageView save_btn;

    @InjectView(R.id.effect_set_box)
    LinearLayout apply_set;
    @InjectView(R.id.toolbox)
    RelativeLayout toolbox;

    /**
     * Effect settings
     **/
    @InjectView(R.id.effects_holder)
    LinearLayout effect_box;

    @InjectView(R.id.hue_value)
    SeekBar hue_value;
    @InjectView(R.id.hue_label)
    TextView hue_label;

    @InjectView(R.id.sat_value)
    SeekBar sat_value;
    @InjectView(R.id.sat_label)
    TextView sat_label;

    @InjectView(R.id.brightness_value)
    SeekBar bright_value;
    @InjectView(R.id.brightness_label)
    TextView bright_label;

    @InjectView(R.id.contrast_value)
    SeekBar cont_value;
    @InjectView(R.id.contrast_label)
    TextView cont_label;

    @InjectView(R.id.gRed_value)
    SeekBar gRed_value;
    @InjectView(R.id.gRed_label)
    TextView gRed_label;
    @InjectView(R.id.gGreen_value)
    SeekBar gGreen_value;
    @InjectView(R.id.gGreen_label)
    TextView gGreen_label;
    @InjectView(R.id.gBlue_value)
    SeekBar gBlue_value;
    @InjectView(R.id.gBlue_label)
    TextView gBlue_label;

    @InjectView(R.id.bRed_value)
    SeekBar bRed_value;
    @InjectView(R.id.bRed_label)
    TextView bRed_label;
    @InjectView(R.id.bGreen_value)
    SeekBar bGreen_value;
    @InjectView(R.id.bGreen_label)
    TextView bGreen_label;
    @InjectView(R.id.bBlue_value)
    SeekBar bBlue_value;
    @InjectView(R.id.bBlue_label)
    TextView bBlue_label;

    @InjectView(R.id.rotate_value)
    SeekBar rotate_value;
    @InjectView(R.id.rotate_label)
    TextView rotate_label;
    @InjectView(R.id.boost_value)
    SeekBar boost_value;
    @InjectView(R.id.boost_label)
    TextView boost_label;
    @InjectView(R.id.cdepth_value)
    SeekBar cdepth_value;
    @InjectView(R.id.cdepth_label)
    TextView cdepth_label;


    /**
     * Variables
     **/
    protected int source_id;
    /**
     * imageUri and source_id are copied together from DataSingletonHelper in setPhoto; when
     * source_id is 1, backToMain deletes imageUri and broadcasts outputURL.
     */
    protected Uri imageUri;
    protected int tint_color = 0xFF1E8D24;
    protected DrawableViewConfig config;
    protected Animation animation;
    protected boolean flip_v = false, flip_h = false;

    protected int boost_type = 1;

    protected String imageUrl, outputURL = null, outputName = null;
    protected LoadingDialog loading_dialog;

    protected String selected_effect;

    /**
     * Either this flag or source_id 1 makes backToMain broadcast outputURL on exit.
     */
    protected boolean save_status = false;
    protected GridView gridView;
    protected PendingEvent currentPendingEvent = PendingEvent.NONE;
    protected int currentSizeBorder;
    /**
     * currentColorBorder starts red, and initViews sets currentSizeBorder to 3; both then hold the
     * last values passed to gridView by the border callbacks.
     */
    protected int currentColorBorder = Color.RED;

    @InjectView(R.id.rlPhotoFrame)
    RelativeLayout rlPhotoFrame;

    @InjectView(R.id.llTools)
    LinearLayout llTools;
    @InjectView(R.id.llAdTemp)
    LinearLayout llAdTemp;
    /**
     * Bound to taps on llAdTemp through the injector's debouncing listener; it hands a fixed
     * package name to AndroidHelper.startDownloadApplication.
     */
    @OnClick({R.id.llAdTemp})
    protected void onClickAdTemp(View view) {
        AndroidHelper.startDownloadApplication(PhotoFrameInitActivity.this, "mobility.studio.applocker.master");
    }
    @InjectView(R.id.adView)
    AdView mAdView;
    @InjectView(R.id.llToolLayers)
    LinearLayout llToolLayers;
    @InjectView(R.id.llToolEffect)
    LinearLayout llToolEffect;
    @InjectView(R.id.llToolOverlay)
    LinearLayout llToolOverlay;
    @InjectView(R.id.llToolAddText)
    LinearLayout llToolAddText;
    @InjectView(R.id.llHideView)
    LinearLayout llHideView;
    @InjectView(R.id.dragSortListView)
    DragSortListView dragSortListView;
    /**
     * Tool panels built in initViews; each calls back into this activity through the interface it
     * implements.
     */
    protected OverlayListView mOverlayListView;
    protected GridToolView mGridToolView;
    protected PaintToolView mPaintToolView;

    @InjectView(R.id.llLayers)
    LinearLayout llLayers;
    @InjectView(R.id.llAds)
    LinearLayout llAds;
    @InjectView(R.id.llSubToolContain)
    LinearLayout llSubToolContain;

    protected ArrayList<String> effects;

    protected ImageView ivSelectedPhoto;
    protected RankingAdapter adapter;
    /**
     * Backing list handed to the ranking adapter; getSeletedLayer scans it for the selected flag.
     */
    protected List<LayerModel> mDataLayers;
    protected Bitmap last_bitmap;
    protected int numPaints;
    protected LinearLayout holder_target;

    /**
     * The view last reported by onChangedView; its tag decides which sub-tool shows, and paint
     * changes reach it only when it is a DrawableView.
     */
    protected View viewSelected;

    /**
     * Moves a dragged layer from position from to position to in the adapter, then moves its view
     * to the same child index in rlLayer, so later rows draw above earlier ones. With layers A, B,
     * C, drop(0, 2) gives B, C, A in both places, and A is drawn on top. This holds only while
     * rlLayer's children are exactly the layer views in list order.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            LayerModel item = adapter.getItem(from);
            adapter.remove(item);
            adapter.insert(item, to);
            // The view is removed first because addView throws for a view that already has a
            // parent.
            rlLayer.removeView(item.view);
            rlLayer.addView(item.view, to);
            rlLayer.invalidate();
        }
    };

    /**
     * Must be called once, after injection and before any tool callback, grid handler, loading
     * call or ad request, since those use the objects created here.
     */
    protected void initViews() {
        currentSizeBorder = 3;
        int screenWidth = UIHelper.getScreenWidth(this);
        rlPhotoFrame.getLayoutParams().width = screenWidth;
        // Frame height is 4/3 of the screen width: a 1080 px wide screen gives a 1080 by 1440 px
        // frame; integer division truncates, so 1081 gives 1441.
        rlPhotoFrame.getLayoutParams().height = (screenWidth * 4) / 3;
        loading_dialog = new LoadingDialog(this);
        toolbox.setVisibility(View.GONE);

        // The listener removes itself on its first call, so the height check runs once, after
        // llTools is first laid out.
        llTools.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                llTools.removeOnLayoutChangeListener(this);
                int px90dp = UIHelper.getPixel(PhotoFrameInitActivity.this, 90);
                // If the tool bar is squeezed below 90dp, the frame gives up the shortfall so
                // the two together still fit the space. At 3x density, 90dp is 270 px; a 200 px
                // bar takes 70 px from the frame.
                if(llTools.getHeight() < px90dp ) {
                    int pxShortfall = px90dp - llTools.getHeight();
                    rlPhotoFrame.getLayoutParams().height = rlPhotoFrame.getLayoutParams().height - pxShortfall;
                }
            }
        });
        // The overlay list lives in llHideView; hideTools hides it along with the layer list and
        // the effect toolbox.
        mOverlayListView = new OverlayListView(this, this);
        llHideView.addView(mOverlayListView.view);

        // Both sub-tool panels share llSubToolContain and start hidden; showSubControl later shows
        // at most one of them.
        mGridToolView = new GridToolView(this, this);
        mGridToolView.view.setVisibility(View.GONE);
        llSubToolContain.addView(mGridToolView.view);
        llSubToolContain.setVisibility(View.GONE);

        mPaintToolView = new PaintToolView(this, this);
        mPaintToolView.view.setVisibility(View.GONE);
        llSubToolContain.addView(mPaintToolView.view);
        llSubToolContain.setVisibility(View.GONE);

        // The floating row drawn while a layer is dragged gets a transparent background.
        SimpleFloatViewManager simpleFloatViewManager = new SimpleFloatViewManager(dragSortListView);
        simpleFloatViewManager.setBackgroundColor(Color.TRANSPARENT);
        dragSortListView.setFloatViewManager(simpleFloatViewManager);
        mDataLayers = new ArrayList<>();
        // The adapter reads mDataLayers; drops on the list come back to onDrop and row clicks to
        // onItemClick on this activity.
        adapter = new RankingAdapter(this, R.layout.item_layer, mDataLayers, this);
        dragSortListView.setAdapter(adapter);
        dragSortListView.setDropListener(onDrop);
        dragSortListView.setOnItemClickListener(this);

        ivFrame.setEnabled(false);
        ivOverlay.setEnabled(false);

        isOpenFrameSelection = getIntent().getBooleanExtra(EXTRA_FROM_FRAME, false);
        isOpenGridSelection = getIntent().getBooleanExtra(EXTRA_FROM_GRID, false);

        // begin load ads
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial takes its ad unit id from string resources, and a first ad is requested
        // right away.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        // init config paint
        config = new DrawableViewConfig();
        // Paint defaults are black strokes of width 10 with zoom held between 0.2 and 4. The paint
        // callbacks later edit this config object in place.
        config.setStrokeColor(getResources().getColor(android.R.color.black));
        config.setStrokeWidth(10.0f);
        config.setMinZoom(0.2f);
        config.setMaxZoom(4.0f);
        config.setCanvasHeight(11080);
        config.setCanvasWidth(11920);
    }

    InterstitialAd mInterstitialAd;
    /**
     * Builds a default AdRequest and loads it into mInterstitialAd, which initViews must already
     * have created.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Collapses the layer list, effect toolbox and overlay list and clears the highlight colour of
     * their three tool buttons; the grid and paint sub-tools are left as they are.
     */
    protected void hideTools() {
        llLayers.setVisibility(View.GONE);
        llToolLayers.setBackgroundColor(Color.TRANSPARENT);
        toolbox.setVisibility(View.GONE);
        llToolEffect.setBackgroundColor(Color.TRANSPARENT);
        mOverlayListView.view.setVisibility(View.GONE);
        llToolOverlay.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Skips show when the dialog is already up; any exception from the dialog, including a null
     * loading_dialog, is swallowed so the caller carries on.
     */
    protected void displayLoading() {
        try {
            if (!loading_dialog.isShowing()) {
                loading_dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of displayLoading: dismisses only when showing and swallows any exception.
     */
    protected void hideLoading() {
        try {
            if (loading_dialog.isShowing()) {
                loading_dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the positive button acts, running backToMain; the neutral and negative callbacks are
     * empty.
     */
    protected void displayBackDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.exit_prompt)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        backToMain();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Tears the screen down in order: release the selected photo's bitmap, close the loading
     * dialog, request no transition animation, handle the source uri, then finish. With source_id
     * 1 the uri is deleted and outputURL is broadcast even when nothing was saved; otherwise the
     * broadcast needs save_status.
     */
    protected void backToMain() {
        recycleBitmap();
        if (loading_dialog.isShowing()) {
            hideLoading();
        }
        overridePendingTransition(0, 0);
        if (source_id == 1) {
            UriToUrl.deleteUri(getApplicationContext(), imageUri);
        }
        if (save_status || source_id == 1) {
            UriToUrl.sendBroadcast(getApplicationContext(), outputURL);
        }
        finish();
    }

    /**
     * The image view is cleared only after a successful recycle; when bitmap() returns null, the
     * exception from recycle is caught and skips both steps.
     */
    protected void recycleBitmap() {
        try {
            bitmap().recycle();
            ivSelectedPhoto.setImageBitmap(null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when ivSelectedPhoto is unset, has no drawable, or holds a drawable that is not
     * a BitmapDrawable, since the failed cast is caught too.
     */
    protected Bitmap bitmap() {
        Bitmap result = null;
        try {
            result = ((BitmapDrawable) ivSelectedPhoto.getDrawable()).getBitmap();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the first layer with its selected flag set, in list order, or null when none is;
     * further flagged layers are ignored.
     */
    protected LayerModel getSeletedLayer() {
        for (int i = 0; i < mDataLayers.size(); i++) {
            if (mDataLayers.get(i).selected)
                return mDataLayers.get(i);
        }
        return null;
    }

    /**
     * Tags each grid cell and its image view with the cell index, and routes a click on the cell
     * and a double touch on the image to selectPhotoGird, which reads the tag back. gridView and
     * its itemViews must be filled first; cells added later get no handlers.
     */
    protected void initGridHandle() {
        for (int i = 0; i < gridView.itemViews.size(); i++) {
            gridView.itemViews.get(i).setTag(i);
            gridView.itemViews.get(i).imageView.setTag(i);
            gridView.itemViews.get(i).imageView.setOnCustomTouch(onPhotoGirdCustomTouch);
            gridView.itemViews.get(i).setOnClickListener(onPhotoGirdClick);
        }
    }

    private TeldaNiaImageView.OnCustomTouch onPhotoGirdCustomTouch = new TeldaNiaImageView.OnCustomTouch() {
        @Override
        public void onDoubleTouch(View view) {
            selectPhotoGird(view);
        }
    };
    private View.OnClickListener onPhotoGirdClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectPhotoGird(v);
        }
    };

    /**
     * Consumes the pending pick: copies selectedUri and source_id, then clears selectedUri so the
     * same pick is not applied twice. It then starts the decode on the thread pool. Nothing
     * happens when no uri is waiting, and the catch covers failures while building or starting the
     * task, such as resolving the uri in its constructor.
     */
    protected void setPhoto() {
        if (DataSingletonHelper.getInstance().selectedUri != null) {
            imageUri = DataSingletonHelper.getInstance().selectedUri;
            source_id = DataSingletonHelper.getInstance().source_id;
            DataSingletonHelper.getInstance().selectedUri = null;
            try {
                final BitmapGirdPhotoWorkerTask task = new BitmapGirdPhotoWorkerTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception err) {
                Toaster.make(this.getApplicationContext(), R.string.error_img_not_found);
            }
        }
    }

    /**
     * Index of the grid cell whose photo is being replaced; the decode task reads it when it
     * finishes, so a second pick before then sends the result to the newer cell.
     */
    private int selected;

    /**
     * The view's tag must be the Integer set in initGridHandle, or the unboxing cast throws; the
     * intent marks the pick as a photo change, and AndroidHelper starts the picker as a dialog.
     */
    private void selectPhotoGird(View view) {
        currentPendingEvent = PendingEvent.GRID_PHOTO;
        selected = ((int) view.getTag());
        Intent intent = new Intent(PhotoFrameInitActivity.this, SelectionPhotoActivity.class);
        intent.putExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO);
        AndroidHelper.startActivityAsDialog(PhotoFrameInitActivity.this, intent);
    }

    /**
     * Posted to the grid tool view's queue, so the switch runs on the UI thread after current
     * work. Both sub-tools are first hidden and ads shown. Then "GRID" shows the grid tool and the
     * paint layer type's name shows the paint tool. Each hides the ads as INVISIBLE, so their
     * space stays reserved. Any other tag leaves only the ads showing.
     */
    protected void showSubControl(final String tag) {
        mGridToolView.view.post(new Runnable() {
            @Override
            public void run() {
                mGridToolView.view.setVisibility(View.GONE);
                mPaintToolView.view.setVisibility(View.GONE);
                llSubToolContain.setVisibility(View.GONE);
                llAds.setVisibility(View.VISIBLE);
                if (tag.equals("GRID")) {
                    mGridToolView.view.setVisibility(View.VISIBLE);
                    llSubToolContain.setVisibility(View.VISIBLE);
                    llAds.setVisibility(View.INVISIBLE);
                } else if (tag.equals(LayerModel.LayerType.PAINT.toString())) {
                    mPaintToolView.view.setVisibility(View.VISIBLE);
                    llSubToolContain.setVisibility(View.VISIBLE);
                    llAds.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Keeps the size in currentSizeBorder and pushes it to gridView, which must already be
     * assigned.
     */
    @Override
    public void onChangedBorder(int size) {
        currentSizeBorder = size;
        gridView.setBorderSize(size);
    }

    /**
     * Same pattern for colour: stored in currentColorBorder, then applied to gridView.
     */
    @Override
    public void onChangedColor(int color) {
        currentColorBorder = color;
        gridView.setBorderColor(color);
    }

    /**
     * Edits the shared config in place, then reapplies it to the selected view only when that view
     * is a DrawableView; otherwise the new colour stays in config alone.
     */
    @Override
    public void onChangedPaintColor(int color) {
        config.setStrokeColor(color);
        try {
            if (viewSelected instanceof DrawableView) {
                ((DrawableView) viewSelected).setConfig(config);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as the colour callback, for stroke width; the int size is passed to setStrokeWidth,
     * which the defaults call with a float.
     */
    @Override
    public void onChangedPaintSize(int size) {
        config.setStrokeWidth(size);
        try {
            if (viewSelected instanceof DrawableView) {
                ((DrawableView) viewSelected).setConfig(config);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onChangedView(View view) {
        // Records the selection, then refreshes which sub-tool panel is visible for it.
        viewSelected = view;
        checkItemLayerClicked();
    }

    /**
     * Maps the selected view's tag to a sub-tool panel; a null viewSelected or a view with no tag
     * throws here and falls back to showing no sub-tool.
     */
    protected void checkItemLayerClicked() {
        try {
            String tag = viewSelected.getTag().toString();
            showSubControl(tag);
        } catch (Exception e) {
            showSubControl("");
        }
    }

    /**
     * The constructor runs on the calling thread and resolves imageUri into the activity's
     * imageUrl field, so imageUri must be set before the task is created, as setPhoto does.
     */
    class BitmapGirdPhotoWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        BitmapLoader bitmapLoader;
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        public BitmapGirdPhotoWorkerTask() {
            imageUrl = UriToUrl.get(getApplicationContext(), imageUri);
            bitmapLoader = new BitmapLoader();
        }

        /**
         * Runs on the UI thread before the background load, so the loading dialog is up while the
         * image decodes.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            displayLoading();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap result = null;
            try {
                // The screen width and height in pixels are passed with the path; any loader
                // failure is caught and becomes a null result.
                result = bitmapLoader.load(getApplicationContext(), new int[]{metrics.widthPixels, metrics.heightPixels}, imageUrl);
            } catch (Exception e) {
            }
            // Returns null if loading fails; the cell then keeps its photo and a toast says so.
            return result;
        }

        /**
         * On the UI thread, a loaded bitmap goes into the cell at selected, read now rather than
         * when the task began; the loading dialog is hidden in both outcomes.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            if (result == null) {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            } else {
                gridView.itemViews.get(selected).setBitmap(result);
            }
            hideLoading();
        }
    }

    /**
     * Both flags are set from the EXTRA_FROM_FRAME and EXTRA_FROM_GRID intent extras in initViews.
     */
    protected boolean isOpenFrameSelection;
    protected boolean isOpenGridSelection;
}
