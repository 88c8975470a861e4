// Replacement for com.jpardogo.listbuddies.lib.views.ListBuddiesLayout (not served), written from
// this project's calls: two lists side by side, reporting which list (0 left, 1 right) was tapped.
package com.jpardogo.listbuddies.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the library, whose two lists scroll on their own in a loop at different speeds, these are
 * two plain ListViews that move only when the user drags them.
 */
public class ListBuddiesLayout extends LinearLayout {
    private final ListView[] lists = new ListView[2];

    public ListBuddiesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new ListView(context);
            addView(lists[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setAdapters(ListAdapter left, ListAdapter right) {
        lists[0].setAdapter(left);
        lists[1].setAdapter(right);
    }

    public void setOnItemClickListener(final OnBuddyItemClickListener listener) {
        for (int i = 0; i < lists.length; i++) {
            final int buddy = i;
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listener.onBuddyItemClicked(parent, view, buddy, position, id);
                }
            });
        }
    }

    public interface OnBuddyItemClickListener {
        void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position, long id);
    }
}
