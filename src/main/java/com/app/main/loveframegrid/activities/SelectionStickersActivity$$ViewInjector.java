/*
 * Binds SelectionStickersActivity to its layout through ButterKnife. inject finds the five
 * category rows and the ad view by id and stores each one in the activity's package-visible field.
 * It also gives each category row a click listener that casts the clicked view to LinearLayout and
 * passes it to the matching on...Click method. reset clears the same six fields. inject needs a
 * source whose content view is already set, because every lookup goes through it.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.app.main.loveframegrid.R;

public class SelectionStickersActivity$$ViewInjector<T extends com.app.main.loveframegrid.activities.SelectionStickersActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this field and method if the layout has no view
    // with this id. A renamed or removed id therefore fails at inject time instead of at the first
    // click.
    view = finder.findRequiredView(source, R.id.llStickerEmotions, "field 'llStickerEmotions' and method 'onStickerEmotionsClick'");
    // castView throws, quoting the field, if the view it found is not the field's declared type.
    target.llStickerEmotions = finder.castView(view, R.id.llStickerEmotions, "field 'llStickerEmotions'");
    // ButterKnife's debouncing listener filters out rapid repeat taps before doClick runs, so one
    // tap causes one category reload.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // castParam turns the clicked View into the LinearLayout the handler declares, and the
          // handler uses it to highlight itself.
          target.onStickerEmotionsClick(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onStickerEmotionsClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerChristmas, "field 'llStickerChristmas' and method 'onStickerChristmasClick'");
    target.llStickerChristmas = finder.castView(view, R.id.llStickerChristmas, "field 'llStickerChristmas'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStickerChristmasClick(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onStickerChristmasClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerHalloween, "field 'llStickerHalloween' and method 'onStickerHalloweenClick'");
    target.llStickerHalloween = finder.castView(view, R.id.llStickerHalloween, "field 'llStickerHalloween'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStickerHalloweenClick(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onStickerHalloweenClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerTextBalloon, "field 'llStickerTextBalloon' and method 'onStickerTextBalloonClick'");
    target.llStickerTextBalloon = finder.castView(view, R.id.llStickerTextBalloon, "field 'llStickerTextBalloon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStickerTextBalloonClick(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onStickerTextBalloonClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.llStickerFaceChat, "field 'llStickerFaceChat' and method 'onStickerFaceChatClick'");
    target.llStickerFaceChat = finder.castView(view, R.id.llStickerFaceChat, "field 'llStickerFaceChat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onStickerFaceChatClick(
            finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onStickerFaceChatClick", 0)
          );
        }
      });
    // The ad view gets a field but no listener; the activity loads an ad into it after inject
    // returns.
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  @Override public void reset(T target) {
    // reset only drops the field references; the click listeners set in inject stay attached to
    // the views.
    target.llStickerEmotions = null;
    target.llStickerChristmas = null;
    target.llStickerHalloween = null;
    target.llStickerTextBalloon = null;
    target.llStickerFaceChat = null;
    target.mAdView = null;
  }
}
