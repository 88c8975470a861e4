/*
 * Binds GirdActivity's root layout: inject finds the required view by id and stores it in
 * rlRootView, and reset sets it back to null.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.app.main.loveframegrid.R;

public class GirdActivity$$ViewInjector<T extends com.app.main.loveframegrid.activities.GirdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlRootView, "field 'rlRootView'");
    target.rlRootView = finder.castView(view, R.id.rlRootView, "field 'rlRootView'");
  }

  @Override public void reset(T target) {
    target.rlRootView = null;
  }
}
