/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final Context context;
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    /** Built in field initialisers, before the activity has a base context: only keeps it. */
    public StartAppNativeAd(Context context) {
        this.context = context;
    }

    /** Fails while no app id was given to StartAppSDK.init; else serves plain house ads. */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        String appId = StartAppSDK.getAppId(context);
        nativeAds.clear();
        if (appId == null) {
            listener.onFailedToReceiveAd(this);
            return;
        }
        // Built locally, with gray 64 by 64 bitmaps, here; the StartApp SDK fetches ads and images
        // over the network.
        for (int n = 1; n <= preferences.adsNumber; n++) {
            Bitmap bitmap = null;
            if (preferences.autoBitmapDownload) {
                bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GRAY);
            }
            nativeAds.add(new NativeAdDetails("House ad " + n, "An ad of app " + appId,
                    "content://" + context.getPackageName() + "/ads/" + n, bitmap));
        }
        listener.onReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
