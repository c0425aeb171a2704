/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final Bitmap imageBitmap;

    NativeAdDetails(String title, String description, String imageUrl, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        // Fixed at 5 here; the StartApp SDK gives each ad its own rating.
        return 5f;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondaryImageUrl() {
        // The main image URL here, not a separate secondary one.
        return imageUrl;
    }

    /** Null unless the preferences asked for bitmaps. */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /** No impressions or clicks are reported here. */
    public void registerViewForInteraction(View view) {
    }
}
