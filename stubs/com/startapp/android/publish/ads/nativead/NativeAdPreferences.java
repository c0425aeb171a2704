/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    /**
     * The size is ignored here; StartApp uses it to pick the image size.
     */
    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
