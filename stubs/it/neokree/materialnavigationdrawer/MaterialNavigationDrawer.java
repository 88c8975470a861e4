// Replacement for it.neokree.materialnavigationdrawer.MaterialNavigationDrawer (not served),
// written from this project's calls: an activity with a drawer (header image, user name and e-mail
// lines, sections, bottom sections) beside a content area. init(Bundle) builds the drawer and the
// first section is shown.
package it.neokree.materialnavigationdrawer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public abstract class MaterialNavigationDrawer extends Activity {
    public static final int BACKPATTERN_BACK_TO_FIRST = 1;
    private static final int SELECTED_COLOR = 0xffb3e5fc;

    private DrawerLayout drawerLayout;
    private LinearLayout drawer;
    private FrameLayout content;
    private ImageView headerImage;
    private TextView userName;
    private TextView userEmail;
    private LinearLayout sectionsLayout;
    private LinearLayout bottomSectionsLayout;
    private final List<MaterialSection> sections = new ArrayList<>();
    private MaterialSection currentSection;
    private boolean learningPattern = true;
    private int backPattern;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = new DrawerLayout(this);
        content = new FrameLayout(this);
        content.setId(View.generateViewId());
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(Color.WHITE);
        headerImage = new ImageView(this);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        drawer.addView(headerImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
        userName = new TextView(this);
        userEmail = new TextView(this);
        drawer.addView(userName);
        drawer.addView(userEmail);
        sectionsLayout = new LinearLayout(this);
        sectionsLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView sectionsScroll = new ScrollView(this);
        sectionsScroll.addView(sectionsLayout);
        drawer.addView(sectionsScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        bottomSectionsLayout = new LinearLayout(this);
        bottomSectionsLayout.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(bottomSectionsLayout);
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams((int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = Gravity.START;
        drawerLayout.addView(drawer, drawerParams);
        setContentView(drawerLayout);

        init(savedInstanceState);

        if (!sections.isEmpty()) {
            onClick(sections.get(0));
        }
        // The drawer opens on every start while the learning pattern is on. The library opens it
        // only until the user has opened the drawer once, and keeps that fact in shared
        // preferences.
        if (learningPattern) {
            drawerLayout.openDrawer(drawer);
        }
    }

    public void disableLearningPattern() {
        learningPattern = false;
    }

    public void setDrawerHeaderImage(int resId) {
        headerImage.setImageResource(resId);
    }

    public void setUsername(String name) {
        userName.setText(name);
    }

    public void setUsernameTextColor(int color) {
        userName.setTextColor(color);
    }

    public TextView getUserName() {
        return userName;
    }

    public void setUserEmail(String email) {
        userEmail.setText(email);
    }

    public MaterialSection newSection(String title, Fragment target) {
        return new MaterialSection(title, target, null);
    }

    public MaterialSection newSection(String title, int icon, Intent target) {
        MaterialSection section = new MaterialSection(title, null, target);
        section.setView(sectionView(title));
        section.getView().setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return section;
    }

    public MaterialSection newSection(String title, Intent target) {
        return new MaterialSection(title, null, target);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        sectionsLayout.addView(bind(section));
    }

    public void addBottomSection(MaterialSection section) {
        bottomSectionsLayout.addView(bind(section));
    }

    public void setBackPattern(int backPattern) {
        this.backPattern = backPattern;
    }

    public void setCurrentSection(MaterialSection section) {
        currentSection = section;
        for (MaterialSection s : sections) {
            s.getView().setBackgroundColor(s == section ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    /** Also called by the app's receiver while the activity is stopped behind another one. */
    public void setFragment(Fragment fragment, String title) {
        getFragmentManager().beginTransaction().replace(content.getId(), fragment).commitAllowingStateLoss();
        setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else if (backPattern == BACKPATTERN_BACK_TO_FIRST && !sections.isEmpty() && currentSection != sections.get(0)) {
            onClick(sections.get(0));
        } else {
            super.onBackPressed();
        }
    }

    private TextView sectionView(String title) {
        TextView view = new TextView(this);
        view.setText(title);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablePadding(padding);
        return view;
    }

    private View bind(final MaterialSection section) {
        if (section.getView() == null) {
            section.setView(sectionView(section.getTitle()));
        }
        section.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialNavigationDrawer.this.onClick(section);
            }
        });
        return section.getView();
    }

    private void onClick(MaterialSection section) {
        if (section.getTargetFragment() != null) {
            setCurrentSection(section);
            setFragment(section.getTargetFragment(), section.getTitle());
            drawerLayout.closeDrawer(drawer);
        } else {
            startActivity(section.getTargetIntent());
        }
    }
}
