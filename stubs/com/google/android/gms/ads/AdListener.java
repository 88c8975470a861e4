// Stand-in for the ad service's listener (com.google.android.gms.ads.AdListener), not rebuilt.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
