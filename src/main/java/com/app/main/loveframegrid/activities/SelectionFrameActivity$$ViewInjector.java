/*
 * Binds the five category buttons and the ad view in SelectionFrameActivity's layout to the
 * activity's fields, and wires each button's click to its handler. inject looks up each view by id
 * in source through the finder, casts it to the field's type and stores it on target, and reset
 * clears the same six fields. The text passed with each lookup is the description ButterKnife puts
 * in its error when a view is missing or of the wrong type.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.main.loveframegrid.R;
import com.google.android.gms.ads.AdView;

public class SelectionFrameActivity$$ViewInjector<T extends SelectionFrameActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout has no view with this id, so each of the six
    // ids must exist in the layout for inject to finish.
    view = finder.findRequiredView(source, R.id.llPhotoTrending, "field 'llPhotoTrending' and method 'onTrendingClick'");
    target.llPhotoTrending = finder.castView(view, R.id.llPhotoTrending, "field 'llPhotoTrending'");
    // The listener captures target and finder, not view, so reusing view for the next lookup does
    // not change which handler this button calls; the debouncing base class filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam passes the clicked view to the handler as a LinearLayout, so the handler can
        // recolour the exact view that was tapped.
        target.onTrendingClick(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onTrendingClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoLovely, "field 'llPhotoLovely' and method 'onLovelyClick'");
    target.llPhotoLovely = finder.castView(view, R.id.llPhotoLovely, "field 'llPhotoLovely'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLovelyClick(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onLovelyClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoFunny, "field 'llPhotoFunny' and method 'onFunnyClick'");
    target.llPhotoFunny = finder.castView(view, R.id.llPhotoFunny, "field 'llPhotoFunny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFunnyClick(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onFunnyClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoFrameCute, "field 'llPhotoFrameCute' and method 'onCuteClick'");
    target.llPhotoFrameCute = finder.castView(view, R.id.llPhotoFrameCute, "field 'llPhotoFrameCute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCuteClick(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onCuteClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.llPhotoFrameNature, "field 'llPhotoFrameNature' and method 'onNatureClick'");
    target.llPhotoFrameNature = finder.castView(view, R.id.llPhotoFrameNature, "field 'llPhotoFrameNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNatureClick(
          finder.<LinearLayout>castParam(p0, "doClick", 0, "onNatureClick", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Nulls each field that inject filled so the activity no longer holds these views; the click
   * listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.llPhotoTrending = null;
    target.llPhotoLovely = null;
    target.llPhotoFunny = null;
    target.llPhotoFrameCute = null;
    target.llPhotoFrameNature = null;
    target.mAdView = null;
  }
}
