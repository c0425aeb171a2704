/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /** Keeps the app id in the app's own preferences; ads are served only once it is given. */
    public static void init(Context context, String appId, boolean returnAds) {
        // returnAds is ignored here; in StartApp it turns return ads on or off.
        context.getSharedPreferences("startapp", Context.MODE_PRIVATE).edit().putString("appId", appId).apply();
    }

    public static String getAppId(Context context) {
        return context.getSharedPreferences("startapp", Context.MODE_PRIVATE).getString("appId", null);
    }
}
