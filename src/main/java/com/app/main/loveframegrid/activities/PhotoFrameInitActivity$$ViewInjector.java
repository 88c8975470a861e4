/*
 * Copies views from a ButterKnife source into the annotated fields of PhotoFrameInitActivity and
 * clears them again. inject walks the view ids one by one. For each id it asks the Finder for the
 * view and casts it to the type of the matching field. The llAdTemp view also gets a click
 * listener that forwards to onClickAdTemp. reset sets every bound field back to null, and inject
 * has to run before any activity code reads these fields, since they are null until then.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.main.loveframegrid.R;

/**
 * Typed on T so one injector serves any subclass of the abstract activity; the fields it writes
 * carry no access modifier, so this class has to sit in the same package to reach them.
 */
public class PhotoFrameInitActivity$$ViewInjector<T extends PhotoFrameInitActivity> implements ButterKnife.Injector<T> {
    /**
     * source is what the Finder searches and target is what receives the views. Every lookup is
     * required, so a layout missing any one of these ids stops injection with an exception whose
     * message includes the quoted description. Fields bound before the failing one stay set.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every binding is a pair: findRequiredView fails if the id is absent, then castView fails
        // if the view is not of the field's declared type; the description string only feeds those
        // error messages.
        view = finder.findRequiredView(source, R.id.rlScreen, "field 'rlScreen'");
        target.rlScreen = finder.castView(view, R.id.rlScreen, "field 'rlScreen'");
        view = finder.findRequiredView(source, R.id.rlLayer, "field 'rlLayer'");
        target.rlLayer = finder.castView(view, R.id.rlLayer, "field 'rlLayer'");
        view = finder.findRequiredView(source, R.id.ivFrame, "field 'ivFrame'");
        target.ivFrame = finder.castView(view, R.id.ivFrame, "field 'ivFrame'");
        view = finder.findRequiredView(source, R.id.ivOverlay, "field 'ivOverlay'");
        target.ivOverlay = finder.castView(view, R.id.ivOverlay, "field 'ivOverlay'");
        view = finder.findRequiredView(source, R.id.btn_holder, "field 'btn_holder'");
        target.btn_holder = finder.castView(view, R.id.btn_holder, "field 'btn_holder'");
        view = finder.findRequiredView(source, R.id.undo_btn, "field 'undo_btn'");
        target.undo_btn = finder.castView(view, R.id.undo_btn, "field 'undo_btn'");
        view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn'");
        target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
        // Id and field differ here: the effect_set_box view lands in apply_set, so the description
        // quotes the field name to point at the Java side when the lookup fails.
        view = finder.findRequiredView(source, R.id.effect_set_box, "field 'apply_set'");
        target.apply_set = finder.castView(view, R.id.effect_set_box, "field 'apply_set'");
        view = finder.findRequiredView(source, R.id.toolbox, "field 'toolbox'");
        target.toolbox = finder.castView(view, R.id.toolbox, "field 'toolbox'");
        // Same split naming: the effects_holder view is stored in effect_box.
        view = finder.findRequiredView(source, R.id.effects_holder, "field 'effect_box'");
        target.effect_box = finder.castView(view, R.id.effects_holder, "field 'effect_box'");
        view = finder.findRequiredView(source, R.id.hue_value, "field 'hue_value'");
        target.hue_value = finder.castView(view, R.id.hue_value, "field 'hue_value'");
        view = finder.findRequiredView(source, R.id.hue_label, "field 'hue_label'");
        target.hue_label = finder.castView(view, R.id.hue_label, "field 'hue_label'");
        view = finder.findRequiredView(source, R.id.sat_value, "field 'sat_value'");
        target.sat_value = finder.castView(view, R.id.sat_value, "field 'sat_value'");
        view = finder.findRequiredView(source, R.id.sat_label, "field 'sat_label'");
        target.sat_label = finder.castView(view, R.id.sat_label, "field 'sat_label'");
        // The brightness ids are stored in the shorter bright_ fields, and the contrast ids below
        // go into cont_ fields.
        view = finder.findRequiredView(source, R.id.brightness_value, "field 'bright_value'");
        target.bright_value = finder.castView(view, R.id.brightness_value, "field 'bright_value'");
        view = finder.findRequiredView(source, R.id.brightness_label, "field 'bright_label'");
        target.bright_label = finder.castView(view, R.id.brightness_label, "field 'bright_label'");
        view = finder.findRequiredView(source, R.id.contrast_value, "field 'cont_value'");
        target.cont_value = finder.castView(view, R.id.contrast_value, "field 'cont_value'");
        view = finder.findRequiredView(source, R.id.contrast_label, "field 'cont_label'");
        target.cont_label = finder.castView(view, R.id.contrast_label, "field 'cont_label'");
        // The gRed, gGreen, gBlue and bRed, bGreen, bBlue ids follow the same pattern as hue and
        // saturation: a SeekBar for the value and a TextView for its label.
        view = finder.findRequiredView(source, R.id.gRed_value, "field 'gRed_value'");
        target.gRed_value = finder.castView(view, R.id.gRed_value, "field 'gRed_value'");
        view = finder.findRequiredView(source, R.id.gRed_label, "field 'gRed_label'");
        target.gRed_label = finder.castView(view, R.id.gRed_label, "field 'gRed_label'");
        view = finder.findRequiredView(source, R.id.gGreen_value, "field 'gGreen_value'");
        target.gGreen_value = finder.castView(view, R.id.gGreen_value, "field 'gGreen_value'");
        view = finder.findRequiredView(source, R.id.gGreen_label, "field 'gGreen_label'");
        target.gGreen_label = finder.castView(view, R.id.gGreen_label, "field 'gGreen_label'");
        view = finder.findRequiredView(source, R.id.gBlue_value, "field 'gBlue_value'");
        target.gBlue_value = finder.castView(view, R.id.gBlue_value, "field 'gBlue_value'");
        view = finder.findRequiredView(source, R.id.gBlue_label, "field 'gBlue_label'");
        target.gBlue_label = finder.castView(view, R.id.gBlue_label, "field 'gBlue_label'");
        view = finder.findRequiredView(source, R.id.bRed_value, "field 'bRed_value'");
        target.bRed_value = finder.castView(view, R.id.bRed_value, "field 'bRed_value'");
        view = finder.findRequiredView(source, R.id.bRed_label, "field 'bRed_label'");
        target.bRed_label = finder.castView(view, R.id.bRed_label, "field 'bRed_label'");
        view = finder.findRequiredView(source, R.id.bGreen_value, "field 'bGreen_value'");
        target.bGreen_value = finder.castView(view, R.id.bGreen_value, "field 'bGreen_value'");
        view = finder.findRequiredView(source, R.id.bGreen_label, "field 'bGreen_label'");
        target.bGreen_label = finder.castView(view, R.id.bGreen_label, "field 'bGreen_label'");
        view = finder.findRequiredView(source, R.id.bBlue_value, "field 'bBlue_value'");
        target.bBlue_value = finder.castView(view, R.id.bBlue_value, "field 'bBlue_value'");
        view = finder.findRequiredView(source, R.id.bBlue_label, "field 'bBlue_label'");
        target.bBlue_label = finder.castView(view, R.id.bBlue_label, "field 'bBlue_label'");
        view = finder.findRequiredView(source, R.id.rotate_value, "field 'rotate_value'");
        target.rotate_value = finder.castView(view, R.id.rotate_value, "field 'rotate_value'");
        view = finder.findRequiredView(source, R.id.rotate_label, "field 'rotate_label'");
        target.rotate_label = finder.castView(view, R.id.rotate_label, "field 'rotate_label'");
        view = finder.findRequiredView(source, R.id.boost_value, "field 'boost_value'");
        target.boost_value = finder.castView(view, R.id.boost_value, "field 'boost_value'");
        view = finder.findRequiredView(source, R.id.boost_label, "field 'boost_label'");
        target.boost_label = finder.castView(view, R.id.boost_label, "field 'boost_label'");
        view = finder.findRequiredView(source, R.id.cdepth_value, "field 'cdepth_value'");
        target.cdepth_value = finder.castView(view, R.id.cdepth_value, "field 'cdepth_value'");
        view = finder.findRequiredView(source, R.id.cdepth_label, "field 'cdepth_label'");
        target.cdepth_label = finder.castView(view, R.id.cdepth_label, "field 'cdepth_label'");
        // rlPhotoFrame and the tool containers bound from here on are the views that initViews
        // resizes and fills, so all of them must be present before initViews runs.
        view = finder.findRequiredView(source, R.id.rlPhotoFrame, "field 'rlPhotoFrame'");
        target.rlPhotoFrame = finder.castView(view, R.id.rlPhotoFrame, "field 'rlPhotoFrame'");
        view = finder.findRequiredView(source, R.id.llTools, "field 'llTools'");
        target.llTools = finder.castView(view, R.id.llTools, "field 'llTools'");
        // The description names both the field and the method, because this one view backs a field
        // and a click handler and a missing id breaks both.
        view = finder.findRequiredView(source, R.id.llAdTemp, "field 'llAdTemp' and method 'onClickAdTemp'");
        target.llAdTemp = finder.castView(view, R.id.llAdTemp, "field 'llAdTemp'");
        // The anonymous listener captures target, which is why the parameter is final.
        // DebouncingOnClickListener drops clicks that arrive within ButterKnife's debounce window
        // after an accepted one, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                // The clicked view is passed through unchanged, so onClickAdTemp receives the
                // llAdTemp layout itself.
                target.onClickAdTemp(p0);
            }
        });
        // The adView id is stored in mAdView and cast to the AdView type of that field.
        view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
        target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
        view = finder.findRequiredView(source, R.id.llToolLayers, "field 'llToolLayers'");
        target.llToolLayers = finder.castView(view, R.id.llToolLayers, "field 'llToolLayers'");
        view = finder.findRequiredView(source, R.id.llToolEffect, "field 'llToolEffect'");
        target.llToolEffect = finder.castView(view, R.id.llToolEffect, "field 'llToolEffect'");
        view = finder.findRequiredView(source, R.id.llToolOverlay, "field 'llToolOverlay'");
        target.llToolOverlay = finder.castView(view, R.id.llToolOverlay, "field 'llToolOverlay'");
        view = finder.findRequiredView(source, R.id.llToolAddText, "field 'llToolAddText'");
        target.llToolAddText = finder.castView(view, R.id.llToolAddText, "field 'llToolAddText'");
        view = finder.findRequiredView(source, R.id.llHideView, "field 'llHideView'");
        target.llHideView = finder.castView(view, R.id.llHideView, "field 'llHideView'");
        // Cast to DragSortListView here; a plain list view under this id would fail at this cast
        // rather than later when initViews configures dragging.
        view = finder.findRequiredView(source, R.id.dragSortListView, "field 'dragSortListView'");
        target.dragSortListView = finder.castView(view, R.id.dragSortListView, "field 'dragSortListView'");
        view = finder.findRequiredView(source, R.id.llLayers, "field 'llLayers'");
        target.llLayers = finder.castView(view, R.id.llLayers, "field 'llLayers'");
        view = finder.findRequiredView(source, R.id.llAds, "field 'llAds'");
        target.llAds = finder.castView(view, R.id.llAds, "field 'llAds'");
        view = finder.findRequiredView(source, R.id.llSubToolContain, "field 'llSubToolContain'");
        target.llSubToolContain = finder.castView(view, R.id.llSubToolContain, "field 'llSubToolContain'");
    }

    /**
     * Clears the same 49 fields that inject set, in the same order; after this, activity code that
     * reads any of them gets null.
     */
    @Override public void reset(T target) {
        target.rlScreen = null;
        target.rlLayer = null;
        target.ivFrame = null;
        target.ivOverlay = null;
        target.btn_holder = null;
        target.undo_btn = null;
        target.save_btn = null;
        target.apply_set = null;
        target.toolbox = null;
        target.effect_box = null;
        target.hue_value = null;
        target.hue_label = null;
        target.sat_value = null;
        target.sat_label = null;
        target.bright_value = null;
        target.bright_label = null;
        target.cont_value = null;
        target.cont_label = null;
        target.gRed_value = null;
        target.gRed_label = null;
        target.gGreen_value = null;
        target.gGreen_label = null;
        target.gBlue_value = null;
        target.gBlue_label = null;
        target.bRed_value = null;
        target.bRed_label = null;
        target.bGreen_value = null;
        target.bGreen_label = null;
        target.bBlue_value = null;
        target.bBlue_label = null;
        target.rotate_value = null;
        target.rotate_label = null;
        target.boost_value = null;
        target.boost_label = null;
        target.cdepth_value = null;
        target.cdepth_label = null;
        target.rlPhotoFrame = null;
        target.llTools = null;
        // Nulling the field leaves the debouncing listener attached to the llAdTemp view, and that
        // listener still refers to target.
        target.llAdTemp = null;
        target.mAdView = null;
        target.llToolLayers = null;
        target.llToolEffect = null;
        target.llToolOverlay = null;
        target.llToolAddText = null;
        target.llHideView = null;
        target.dragSortListView = null;
        target.llLayers = null;
        target.llAds = null;
        target.llSubToolContain = null;
    }
}
