package com.app.main.loveframegrid.activities;

import android.app.Activity;
import android.view.View;

/**
 * Base for full-screen image screens: a subclass hands over mBackground, and moveBackground pans
 * and zooms it slowly.
 */
public class BaseActivity extends Activity {

    protected View mBackground;

    protected void moveBackground() {
        // Call after layout: before it, getWidth() is 0 and the view zooms without panning.
        mBackground.animate().scaleX(1.2f).scaleY(1.2f).translationX(mBackground.getWidth() * 0.05f)
                .setDuration(20000).start();
    }
}
