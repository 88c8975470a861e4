// Replacement for it.neokree.materialnavigationdrawer.elements.MaterialSection (not served),
// written from this project's calls: a drawer entry that shows a fragment or starts an intent.
package it.neokree.materialnavigationdrawer.elements;

import android.app.Fragment;
import android.content.Intent;
import android.widget.TextView;

public class MaterialSection {
    private final String title;
    private final Fragment fragment;
    private final Intent intent;
    private TextView view;

    public MaterialSection(String title, Fragment fragment, Intent intent) {
        this.title = title;
        this.fragment = fragment;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getTargetFragment() {
        return fragment;
    }

    public Intent getTargetIntent() {
        return intent;
    }

    public TextView getView() {
        return view;
    }

    public void setView(TextView view) {
        this.view = view;
    }
}
