/* Stand-in for the StartApp ad SDK, which is not served here: no real ads are fetched or shown. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
