/*
 * Robolectric tests with native graphics drive PhotoFrameActivity through its tool bar, pickers,
 * panels and dialogs. Each test keeps one controller and activity in fields. open builds the
 * editor, tapTool slides the tool bar and taps a tab, and started pops the next started intent.
 * resumeWith pauses the editor, writes a picker's answer into DataSingletonHelper and resumes it,
 * the way a result reaches the editor on return. assertLayerOnTop and assertLayersMatchViews check
 * that mDataLayers and rlLayer's children stay in the same order, with the newest layer last and
 * selected.
 */
package com.app.main.loveframegrid.activities;

import static com.app.main.loveframegrid.TestSupport.idle;
import static com.app.main.loveframegrid.TestSupport.tap;
import static com.app.main.loveframegrid.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.TestSupport;
import com.app.main.loveframegrid.helpers.ConstantHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.app.main.loveframegrid.helpers.FileManagerHelper;
import com.app.main.loveframegrid.models.GridItemModel;
import com.app.main.loveframegrid.models.LayerModel;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.Consumer;

import me.panavtec.drawableview.DrawableView;
import standin.ImageServer;
import teldania.image.processing.TeldaNiaImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameActivityTest {
    /**
     * Every test photo is filled with this colour, so the effect tests read pixel (5, 5) and
     * compare it with this value.
     */
    private static final int PHOTO_COLOR = 0xff6080a0;
    /**
     * Set by open or directly in the save test, and used by resumeWith and the other helpers to
     * pause and resume the current editor.
     */
    private ActivityController<PhotoFrameActivity> controller;
    private PhotoFrameActivity activity;

    @Before
    public void setUp() throws Exception {
        // Frames and stickers are given as image URLs, and the waits on ivFrame and on layers rely
        // on the server being up first.
        ImageServer.start();
    }

    @After
    public void reset() {
        TestSupport.resetSingleton();
    }

    @Test
    public void opensThePickerItsExtraNamesOrTakesThePickedPhoto() throws Exception {
        // With either boolean extra, the editor starts the matching picker as soon as it opens.
        assertEquals(SelectionFrameActivity.class.getName(), started(open(PhotoFrameInitActivity.EXTRA_FROM_FRAME)).getComponent().getClassName());
        assertEquals(SelectionGirdActivity.class.getName(), started(open(PhotoFrameInitActivity.EXTRA_FROM_GRID)).getComponent().getClassName());

        // With a photo already chosen and no extra, the editor starts no picker and adds the photo
        // as its only layer, whose view is ivSelectedPhoto.
        DataSingletonHelper.getInstance().selectedUri = Uri.fromFile(photo("picked.png"));
        open(null);
        assertNull(started(activity));
        waitFor(() -> activity.mDataLayers.size() == 1);
        assertLayerOnTop(LayerModel.LayerType.PHOTO);
        assertSame(activity.ivSelectedPhoto, activity.mDataLayers.get(0).view);
    }

    @Test
    public void effectsRecomputeTheSelectedPhotoAndUndoRestoresIt() throws Exception {
        open(null);
        addPhoto();
        tapTool(activity.llToolEffect);
        assertEquals(View.VISIBLE, activity.toolbox.getVisibility());
        // The twelve bars pair by index with the values below. Each value must change the pixel,
        // and putting the bar back must restore PHOTO_COLOR exactly, so each change is worked out
        // again from the unedited photo rather than added to the last result.
        SeekBar[] bars = {activity.hue_value, activity.sat_value, activity.bright_value, activity.cont_value, activity.gRed_value,
                activity.gGreen_value, activity.gBlue_value, activity.bRed_value, activity.bGreen_value, activity.bBlue_value,
                activity.boost_value, activity.cdepth_value};
        int[] values = {180, 0, 150, 150, 200, 200, 200, 50, 50, 50, 100, 0};
        for (int i = 0; i < bars.length; i++) {
            int before = bars[i].getProgress();
            bars[i].setProgress(values[i]);
            assertNotEquals("bar " + i, PHOTO_COLOR, activity.bitmap().getPixel(5, 5));
            bars[i].setProgress(before);
            assertEquals("bar " + i, PHOTO_COLOR, activity.bitmap().getPixel(5, 5));
        }
        // Saturation 0 must give a grey pixel, with red, green and blue all equal.
        activity.sat_value.setProgress(0);
        int gray = activity.bitmap().getPixel(5, 5);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        // A 90 degree turn must swap the sides: the new width equals last_bitmap's height.
        activity.rotate_value.setProgress(90);
        assertEquals("90", activity.rotate_label.getText().toString());
        assertEquals(activity.last_bitmap.getHeight(), activity.bitmap().getWidth());

        // Undo puts last_bitmap back and returns saturation from 0 to 100, its resting value.
        tap(activity.undo_btn);
        assertSame(activity.last_bitmap, activity.bitmap());
        assertEquals(100, activity.sat_value.getProgress());
    }

    @Test
    public void frameAndGridLayersWithTheirPhotosAndTools() throws Exception {
        open(null);
        tapTool(activity.findViewById(R.id.llToolAddFrame));
        assertEquals(SelectionFrameActivity.class.getName(), started(activity).getComponent().getClassName());
        resumeWith(data -> data.selectedFrame = "http://www.framehost.example/studio/LoveFrameGird/api/v1.0/GetNatureFrame/data/nature(3).png");
        waitFor(() -> activity.ivFrame.getDrawable() != null);
        // A higher child index in rlPhotoFrame is drawn later, so the frame covers the layer
        // stack.
        assertTrue(activity.rlPhotoFrame.indexOfChild(activity.ivFrame) > activity.rlPhotoFrame.indexOfChild(activity.rlLayer));

        addPhoto();
        // Two grids are picked in turn, yet only one grid layer remains after the photo, with two
        // cells, so the second pick replaces the first.
        for (GridItemModel model : new GridItemModel[]{new GridItemModel(4, 3), new GridItemModel(2, 1)}) {
            tapTool(activity.findViewById(R.id.llToolAddGrid));
            assertEquals(SelectionGirdActivity.class.getName(), started(activity).getComponent().getClassName());
            resumeWith(data -> data.selectedGrid = model);
        }
        assertEquals(2, activity.mDataLayers.size());
        assertLayerOnTop(LayerModel.LayerType.GRID);
        assertSame(activity.gridView.view, activity.mDataLayers.get(1).view);
        assertEquals("GRID", activity.gridView.view.getTag());
        assertEquals(2, activity.gridView.itemViews.size());

        // The cell is taken before the tap so the check after resuming looks at the same view.
        TeldaNiaImageView cell = activity.gridView.itemViews.get(0).imageView;
        tap(activity.gridView.itemViews.get(0));
        assertEquals(SelectionPhotoActivity.class.getName(), started(activity).getComponent().getClassName());
        File cellPhoto = photo("cell.png");
        resumeWith(data -> data.selectedUri = Uri.fromFile(cellPhoto));
        // The photo must load and the cell must be laid out before assertCovers checks that the
        // image fills it, centred.
        waitFor(() -> cell.getDrawable() != null && cell.getWidth() > 0);
        TestSupport.assertCovers(cell);

        idle();
        assertEquals(View.VISIBLE, activity.mGridToolView.view.getVisibility());
        // The grid tool's bar value becomes the padding of each cell: 7 gives a left padding of 7
        // on the first one.
        activity.mGridToolView.discreteSeekBar.setProgress(7);
        assertEquals(7, activity.gridView.itemViews.get(0).getPaddingLeft());
        // The colour dialog's custom view is a ColorPicker, and its positive button sets that
        // colour as the grid background.
        tap(activity.mGridToolView.view.findViewById(R.id.llColor));
        MaterialDialog colors = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((ColorPicker) colors.getCustomView()).setColor(Color.GREEN);
        tap(colors.getActionButton(DialogAction.POSITIVE));
        assertEquals(Color.GREEN, ((ColorDrawable) activity.gridView.view.getBackground()).getColor());
    }

    @Test
    public void stickerTextAndPaintLayersInTheLayerList() throws Exception {
        open(null);
        tapTool(activity.findViewById(R.id.llToolAddSticker));
        assertEquals(SelectionStickersActivity.class.getName(), started(activity).getComponent().getClassName());
        resumeWith(data -> data.selectedSticker = "http://www.frames-server.example/app/LoveFrameGird/api/v1.0/GetStickers/Emotions/0(4).png");
        waitFor(() -> activity.mDataLayers.size() == 1);
        assertLayerOnTop(LayerModel.LayerType.STICKER);

        tapTool(activity.llToolAddText);
        MaterialDialog text = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) text.getCustomView().findViewById(R.id.editText)).setText("Love");
        // idle() runs work posted by setText before the positive button is tapped.
        idle();
        tap(text.getActionButton(DialogAction.POSITIVE));
        assertLayerOnTop(LayerModel.LayerType.TEXT);

        // A paint layer makes a DrawableView the selected view, counts one paint, and its bar sets
        // the stroke width directly: 20 gives 20f.
        tapTool(activity.findViewById(R.id.llToolAddPaint));
        assertLayerOnTop(LayerModel.LayerType.PAINT);
        assertTrue(activity.viewSelected instanceof DrawableView);
        assertEquals(1, activity.numPaints);
        idle();
        assertEquals(View.VISIBLE, activity.mPaintToolView.view.getVisibility());
        activity.mPaintToolView.discreteSeekBar.setProgress(20);
        assertEquals(20f, activity.config.getStrokeWidth(), 0);

        tapTool(activity.llToolLayers);
        assertEquals(View.VISIBLE, activity.llLayers.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.tool_selected), ((ColorDrawable) activity.llToolLayers.getBackground()).getColor());
        // Tapping the first row's thumbnail selects layer 0, the sticker, and hides the paint
        // tool.
        tap(row(0, R.id.ivLayer));
        assertSame(activity.mDataLayers.get(0), activity.getSeletedLayer());
        idle();
        assertEquals(View.GONE, activity.mPaintToolView.view.getVisibility());

        LayerModel paint = activity.mDataLayers.get(2);
        int[] from = new int[2], to = new int[2];
        row(2, R.id.ivLayer).getLocationInWindow(from);
        row(0, R.id.ivLayer).getLocationInWindow(to);
        // Pressing row 2's thumbnail for 600 ms starts the drag, then the finger slides by the
        // vertical gap to row 0, so the paint layer must move to index 0 in both the list and
        // rlLayer.
        TestSupport.touch(activity.getWindow().getDecorView(), from[0] + 10, from[1] + 10, 0, to[1] - from[1], 600);
        assertSame(paint, activity.mDataLayers.get(0));
        assertLayersMatchViews();
        // Deleting row 0 removes the paint layer that now sits first, which shows rows follow
        // mDataLayers order.
        tap(row(0, R.id.ivDelete));
        assertEquals(2, activity.mDataLayers.size());
        assertFalse(activity.mDataLayers.contains(paint));
        assertLayersMatchViews();
    }

    @Test
    public void overlayFromAssetsAtTheBarsOpacity() throws Exception {
        open(null);
        tapTool(activity.llToolOverlay);
        assertEquals(View.VISIBLE, activity.mOverlayListView.view.getVisibility());
        ViewGroup cells = activity.mOverlayListView.view.findViewById(R.id.llViewOverlayTools);
        tap(cells.getChildAt(1));
        waitFor(() -> activity.ivOverlay.getDrawable() != null);
        // A picked overlay starts at 0.25 opacity and then follows the bar as progress over 100:
        // 80 gives 0.8.
        assertEquals(0.25f, activity.ivOverlay.getAlpha(), 0.001);
        ((SeekBar) activity.mOverlayListView.view.findViewById(R.id.discreteSeekBar)).setProgress(80);
        assertEquals(0.8f, activity.ivOverlay.getAlpha(), 0.001);
        // The first cell clears the overlay.
        tap(cells.getChildAt(0));
        assertNull(activity.ivOverlay.getDrawable());
        tapTool(activity.llToolOverlay);
        assertEquals(View.GONE, activity.mOverlayListView.view.getVisibility());
    }

    @Test
    public void eachPanelOpensOnScreenWithTheToolBarAndClosesFromItsTab() throws Exception {
        for (String screen : new String[]{"w320dp-h470dp", "w360dp-h740dp"}) {
            // Qualifiers are set before open so the editor inflates at each screen size. Each
            // panel must be wholly visible, and a picture of it is written under target.
            RuntimeEnvironment.setQualifiers(screen);
            open(null);
            View[][] panels = {{activity.llToolLayers, activity.llLayers}, {activity.llToolEffect, activity.toolbox},
                    {activity.llToolOverlay, activity.mOverlayListView.view}};
            for (int i = 0; i < panels.length; i++) {
                tapTool(panels[i][0]);
                TestSupport.assertOnScreen(panels[i][1]);
                TestSupport.savePicture(activity, "target/editor-" + screen + "-panel" + i + ".png");
                // The same tab closes its panel again.
                tapTool(panels[i][0]);
                assertEquals(View.GONE, panels[i][1].getVisibility());
            }
            tapTool(activity.findViewById(R.id.llToolAddPaint));
            TestSupport.assertOnScreen(activity.mPaintToolView.view);
        }
    }

    @Test
    public void aTappedThumbnailSelectsItsLayerAndEffectsFollowTheSelectionAfterADelete() throws Exception {
        open(null);
        addPhoto();
        addPhoto();
        LayerModel second = activity.mDataLayers.get(1);
        tapTool(activity.llToolLayers);
        tap(row(0, R.id.ivLayer));
        assertSame(activity.mDataLayers.get(0), activity.getSeletedLayer());
        // Deleting the selected first layer moves the selection to the layer that was second, and
        // the effect panel's hue bar then changes that layer's image.
        tap(row(0, R.id.ivDelete));
        assertSame(second, activity.getSeletedLayer());

        tapTool(activity.llToolEffect);
        tap(activity.hue_value);
        assertNotEquals(PHOTO_COLOR, ((BitmapDrawable) ((ImageView) second.view).getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void aTappedPreviewDeepInTheSevenPhotoRowBecomesTheEditorsGrid() throws Exception {
        open(null);
        tapTool(activity.findViewById(R.id.llToolAddGrid));
        // The grid picker is built with the intent the editor started.
        SelectionGirdActivity picker = Robolectric.buildActivity(SelectionGirdActivity.class, started(activity)).setup().get();
        ListView list = picker.findViewById(R.id.listView);
        View preview = null;
        // It swipes the list up by 150 px, at most 20 times. It stops once some row's preview
        // GridView, holding 19 previews, shows its cell 17 wholly on screen.
        for (int i = 0; i < 20 && preview == null; i++) {
            TestSupport.touch(list.getRootView(), 160, 400, 0, -150, 0);
            for (int c = 0; c < list.getChildCount(); c++) {
                GridView previews = list.getChildAt(c).findViewById(R.id.gridview);
                View cell = previews == null || previews.getCount() != 19 ? null : previews.getChildAt(17);
                if (cell != null && TestSupport.isOnScreen(cell)) {
                    preview = cell;
                }
            }
        }
        tap(preview);
        assertTrue(picker.isFinishing());
        GridItemModel picked = DataSingletonHelper.getInstance().selectedGrid;
        // That preview must store a model with 7 photos and type 17, and resuming with no further
        // change makes the editor build 7 cells.
        assertEquals(7, picked.numPhoto);
        assertEquals(17, picked.type);
        resumeWith(data -> { });
        assertEquals(7, activity.gridView.itemViews.size());
    }

    @Test
    public void saveWithTheDrawerStoppedBehindThenStoreLinkAndBack() throws Exception {
        ActivityController<NavigationDrawerActivity> drawer = Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        idle();
        tap(drawer.get().findViewById(R.id.llPhotoFrame));
        Intent editor = started(drawer.get());
        // The drawer is paused, saved and stopped so it sits behind the editor.
        drawer.pause().saveInstanceState(new Bundle()).stop();
        controller = Robolectric.buildActivity(PhotoFrameActivity.class, editor).setup();
        activity = controller.get();
        // The editor opened from the drawer starts the frame picker first.
        assertEquals(SelectionFrameActivity.class.getName(), started(activity).getComponent().getClassName());
        File camera = photo("camera.png");
        // source_id 1 marks the photo as a camera shot; when the editor closes, that file must be
        // deleted.
        DataSingletonHelper.getInstance().source_id = 1;
        resumeWith(data -> {
            data.selectedFrame = "http://www.framehost.example/studio/LoveFrameGird/api/v1.0/GetNatureFrame/data/nature(3).png";
            data.selectedUri = Uri.fromFile(camera);
        });
        waitFor(() -> activity.mDataLayers.size() == 1 && activity.ivFrame.getDrawable() != null);

        tap(activity.save_btn);
        waitFor(() -> activity.save_status);
        // The saved file lies in the photo frame folder and has a 14-digit name with a .png
        // ending. Its width equals rlPhotoFrame's width, so the frame area itself is drawn.
        File saved = new File(activity.outputURL);
        assertEquals(FileManagerHelper.getPhotoFramePath(), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{14}\\.png"));
        assertEquals(activity.rlPhotoFrame.getWidth(), BitmapFactory.decodeFile(activity.outputURL).getWidth());
        MaterialDialog detail = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(detail.getCustomView().findViewById(R.id.ivPhoto));
        // The first broadcast, with NavigationDrawerActivity's class name as its action and
        // OPEN_PHOTO_GALLERY in its extra, must lead the restarted drawer to list the saved file
        // first in its first column.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(NavigationDrawerActivity.class.getName(), gallery.getAction());
        assertEquals(ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY, gallery.getStringExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER));
        detail.dismiss();
        drawer.restart().resume();
        idle();
        ListView column = (ListView) ((ViewGroup) drawer.get().findViewById(R.id.listbuddies)).getChildAt(0);
        assertEquals(saved, column.getAdapter().getItem(0));

        tap(activity.llAdTemp);
        // The ad row starts an intent whose data is this market Uri.
        assertEquals(Uri.parse("market://details?id=mobility.studio.applocker.master"), started(activity).getData());

        activity.onBackPressed();
        idle();
        // Back shows a confirm dialog: the negative button keeps the editor open. The positive
        // button finishes it, deletes the camera file and broadcasts a media scan of the saved
        // file as the second broadcast.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(activity.isFinishing());
        assertFalse(camera.exists());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    private PhotoFrameActivity open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFrameActivity.class);
        if (extra != null) {
            // Each extra is sent as boolean true.
            intent.putExtra(extra, true);
        }
        controller = Robolectric.buildActivity(PhotoFrameActivity.class, intent).setup();
        activity = controller.get();
        // Work posted during setup runs before the test goes on.
        idle();
        return activity;
    }

    private void resumeWith(Consumer<DataSingletonHelper> pick) {
        // Writing while paused means onResume finds the pick, as on return from a picker activity.
        controller.pause();
        pick.accept(DataSingletonHelper.getInstance());
        controller.resume();
        idle();
    }

    private void addPhoto() throws Exception {
        int layers = activity.mDataLayers.size();
        tapTool(activity.findViewById(R.id.llToolAddPhoto));
        Intent pick = started(activity);
        // The photo picker is always asked for in change-photo mode from the editor.
        assertEquals(SelectionPhotoActivity.EXTRA_SELECTION_TYPE_CHANGE_PHOTO, pick.getIntExtra(SelectionPhotoActivity.EXTRA_SELECTION_TYPE, 0));
        File file = photo("photo.png");
        resumeWith(data -> data.selectedUri = Uri.fromFile(file));
        // It waits until exactly one layer has been added.
        waitFor(() -> activity.mDataLayers.size() == layers + 1);
        assertLayerOnTop(LayerModel.LayerType.PHOTO);
    }

    /** Slides the tool bar to the end where the tab lies, then taps the tab. */
    private static void tapTool(View tab) {
        // The tab's grandparent is the tool bar that scrolls.
        View bar = (View) tab.getParent().getParent();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // It swipes left by 400 px when the tab's right edge lies past the bar's width and right
        // by 400 px otherwise, through the bar's vertical centre, so the tab can be tapped.
        TestSupport.touch(bar.getRootView(), bar.getWidth() / 2f, at[1] + bar.getHeight() / 2f, tab.getRight() > bar.getWidth() ? -400 : 400, 0, 0);
        tap(tab);
    }

    private View row(int position, int id) {
        // getChildAt counts visible rows only, so this matches list positions while the first row
        // is on screen.
        return activity.dragSortListView.getChildAt(position).findViewById(id);
    }

    private static Intent started(Activity activity) {
        // Returns null when nothing new has been started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static File photo(String name) throws Exception {
        // The photos are written in the app's cache folder, all in PHOTO_COLOR.
        return TestSupport.photo(RuntimeEnvironment.getApplication().getCacheDir(), name, PHOTO_COLOR);
    }

    /** The newest layer is last in mDataLayers and rlLayer, selected, with a thumbnail. */
    private void assertLayerOnTop(LayerModel.LayerType type) {
        int last = activity.mDataLayers.size() - 1;
        LayerModel layer = activity.mDataLayers.get(last);
        assertEquals(type, layer.layerType);
        assertSame(layer, activity.getSeletedLayer());
        // A non-null bitmap is the layer's thumbnail.
        assertNotNull(layer.bitmap);
        assertLayersMatchViews();
    }

    private void assertLayersMatchViews() {
        // Same count and the same view object at each index, so the order of mDataLayers is the
        // drawing order in rlLayer, where later children are drawn on top.
        assertEquals(activity.mDataLayers.size(), activity.rlLayer.getChildCount());
        for (int i = 0; i < activity.mDataLayers.size(); i++) {
            assertSame(activity.mDataLayers.get(i).view, activity.rlLayer.getChildAt(i));
        }
    }
}
