package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served here: the app only declares fields of it. */
public class AdView {
}
