/* Stand-in for the Google Mobile Ads SDK, which is not served here: the app only declares fields of it. */
package com.google.android.gms.ads;

public class AdView {
}
