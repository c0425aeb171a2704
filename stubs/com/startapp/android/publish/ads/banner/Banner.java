/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
