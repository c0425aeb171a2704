/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    /** Built in field initialisers, before the activity has a base context; needs none here. */
    public StartAppAd(Context context) {
    }

    /** There is no interstitial to show here. */
    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }

    /** The back-press hook: the interstitial it would show is not to be had here. */
    public void onBackPressed() {
    }
}
