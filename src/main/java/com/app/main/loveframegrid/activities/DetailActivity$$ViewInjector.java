/*
 * Binds DetailActivity's image view, share icon and wallpaper row from its layout. inject looks up
 * each required view by id, casts it into the target's field and wires the wallpaper row to
 * onSetWallpaper. reset sets the two fields back to null.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.main.loveframegrid.R;

public class DetailActivity$$ViewInjector<T extends com.app.main.loveframegrid.activities.DetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.llSetWallpaper, "method 'onSetWallpaper'");
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // starts one wallpaper task, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSetWallpaper(
          finder.<android.widget.LinearLayout>castParam(p0, "doClick", 0, "onSetWallpaper", 0)
        );
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the wallpaper row.
   */
  @Override public void reset(T target) {
    target.mImageView = null;
    target.ivShare = null;
  }
}
