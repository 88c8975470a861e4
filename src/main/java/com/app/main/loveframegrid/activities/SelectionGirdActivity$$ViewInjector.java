/*
 * Binds the ListView in SelectionGirdActivity's layout to its listView field; inject fails if that
 * id is missing or is not a ListView, and reset sets the field back to null.
 */
package com.app.main.loveframegrid.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.app.main.loveframegrid.R;

public class SelectionGirdActivity$$ViewInjector<T extends SelectionGirdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
