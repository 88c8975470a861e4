/*
 * Sets up the main navigation drawer and an interstitial ad. init fills the header and adds two
 * sections that swap in fragments and two that launch the photo and frame screens. It also adds a
 * bottom entry that opens the publisher's store listing, then creates the ad in
 * DataSingletonHelper and starts loading it. onResume shows that ad at once if it is loaded, or
 * once it loads, and registers a receiver that lets other screens switch the drawer to the photo
 * gallery. onPause removes the ad listener again.
 */
package com.app.main.loveframegrid.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.app.main.loveframegrid.R;
import com.app.main.loveframegrid.fragments.FrameFragment;
import com.app.main.loveframegrid.fragments.PhotoGalleryFragment;
import com.app.main.loveframegrid.helpers.ConstantHelper;
import com.app.main.loveframegrid.helpers.DataSingletonHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public class NavigationDrawerActivity extends MaterialNavigationDrawer {

    private MaterialSection mainSelection;

    @Override
    public void init(Bundle savedInstanceState) {

        // create sections
        this.disableLearningPattern();

        this.setDrawerHeaderImage(R.mipmap.pic_navigation_drawer);

        this.setUsername(getString(R.string.app_name).toUpperCase());

        this.setUsernameTextColor(0xffe1f5fe);

        this.getUserName().setShadowLayer(1, 0, 0, Color.BLACK);

        this.setUserEmail(getString(R.string.publisher_name).toUpperCase());


        // Kept in a field because the receiver later makes this section current again.
        mainSelection = this.newSection(getString(R.string.action_love_frame), new FrameFragment());
        this.addSection(mainSelection);

        this.addSection(this.newSection(getString(R.string.action_gallery_draw), new PhotoGalleryFragment()));

        Intent intentPhotoSelection = new Intent(this, SelectionPhotoActivity.class);
        MaterialSection photoSelectionSection = this.newSection(getString(R.string.action_love_frame_photo_selection), R.mipmap.ic_gallery, intentPhotoSelection);
        this.addSection(photoSelectionSection);


        Intent intentFrameSelection = new Intent(this, PhotoFrameActivity.class);
        intentFrameSelection.putExtra(PhotoFrameInitActivity.EXTRA_FROM_FRAME, true);
        MaterialSection frameSelectionSection = this.newSection(getString(R.string.action_love_frame_frame_selection), R.mipmap.ic_frame, intentFrameSelection);
        this.addSection(frameSelectionSection);

        Intent intentMobilityStudio;
        // Without a store app to open the market uri, the web page is used instead.
        try {
            intentMobilityStudio
                    = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(Uri.parse("market://search?q=pub:Example+Studio"));
            // A null result means no installed app handles the market uri. Throwing here sends
            // that case into the same fallback as ActivityNotFoundException.
            if (intentMobilityStudio.resolveActivity(getPackageManager()) == null) {
                throw new ActivityNotFoundException();
            }
        } catch (ActivityNotFoundException anfe) {
            intentMobilityStudio = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        }
        this.addBottomSection(this.newSection("© " + getString(R.string.publisher_name).toUpperCase(), intentMobilityStudio));

        setBackPattern(BACKPATTERN_BACK_TO_FIRST);

        // The ad lives in the singleton so other screens reach the same instance. onResume and
        // onPause use it, so it must be created here first.
        DataSingletonHelper.getInstance().mInterstitialAd = new InterstitialAd(this);
        DataSingletonHelper.getInstance().mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

    }

    // request new interstitial ad

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        DataSingletonHelper.getInstance().mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The action is this class's full name. A sender must broadcast that action with the
        // ACTION_RECEIVER extra for the receiver to react.
        IntentFilter intentFilter = new IntentFilter(NavigationDrawerActivity.class.getName());
        registerReceiver(mReceiver, intentFilter);

        // If the load from init is still running, the listener shows the ad as soon as it
        // finishes.
        if (DataSingletonHelper.getInstance().mInterstitialAd.isLoaded()) {
            DataSingletonHelper.getInstance().mInterstitialAd.show();
        } else {

            DataSingletonHelper.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    DataSingletonHelper.getInstance().mInterstitialAd.show();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener keeps an ad that finishes loading while this screen is paused from
        // showing over another screen.
        DataSingletonHelper.getInstance().mInterstitialAd.setAdListener(null);

    }

    @Override
    protected void onDestroy() {
        // The receiver stays registered while paused, so the editor's broadcast reaches this
        // screen under it; it is released with the activity.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other or missing type is ignored; equals is called on the constant, so a null
            // extra just fails the test.
            String type = intent.getStringExtra(ConstantHelper.ActionReceiver.ACTION_RECEIVER);
            if (ConstantHelper.ActionReceiver.OPEN_PHOTO_GALLERY.equals(type)) {
                // The main section is made current first, then its content is replaced by the
                // gallery fragment under the gallery title.
                NavigationDrawerActivity.this.setCurrentSection(mainSelection);
                setFragment(new PhotoGalleryFragment(), getString(R.string.action_gallery));
            }
        }

    };


}
