package com.app.freegiftcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    /**
     * These are field initializers, so these ad objects are built with this activity before
     * onCreate runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

    Button btnStart;
    Toolbar toolbar;


    @Override
    protected void onResume() {
        super.onResume();

        setFadeTransition();
    }

    private void initStartAppSdk() {
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first, and then the back-press hook of the interstitial is
        // called.
        finish();
        System.gc();
        startAppAd.onBackPressed();
    }

    AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
            NativeAdDetails nativeAd = null;
            // An empty list leaves nativeAd null, and the callback returns without touching the
            // layout.
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if (nativeAd == null) {
                return;
            }
            // Create native ads layout and register view in order to track impression and clicks
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            ImageView imageView = new ImageView(MainActivity.this);
            // Downloaded after loadAds if setAutoBitmapDownload(true) is used in NativeAdPreferences
            imageView.setImageBitmap(nativeAd.getImageBitmap());
            // Views are appended, and the layout is never cleared, so every received ad adds
            // another image and text block.
            layout.addView(imageView);

            TextView textView = new TextView(MainActivity.this);
            // populate required text outside image field
            String text = "Title: " + nativeAd.getTitle() + "\n\n"
                    + "Description: " + nativeAd.getDescription() + "\n\n"
                    + "Rating: " + nativeAd.getRating() + "\n\n"
                    + "ImageUrl: " + nativeAd.getImageUrl() + "\n\n"
                    + "SecondaryImageUrl: " + nativeAd.getSecondaryImageUrl();
            textView.setText(text);
            layout.addView(textView);
            // The whole container is registered, so impressions and clicks anywhere in it are
            // tracked, not only on the image.
            nativeAd.registerViewForInteraction(layout);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure a plain text line goes into the same container that would have held the
            // ad.
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            // This callback will be triggered if ad is not received - show alternative view here
            TextView textView = new TextView(MainActivity.this);
            textView.setText("Error while loading Native Ad");
            layout.addView(textView);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        // The SDK is initialized before this method loads any native or banner ad.
        initStartAppSdk();

        startAppNativeAd.loadAd(
                new NativeAdPreferences()
                        .setAdsNumber(1) // number of ads you would like to receive
                        .setAutoBitmapDownload(true) // download bitmaps with ads were received
                        .setPrimaryImageSize(2) ,      // set size of ad image
                nativeAdListener); // NativeAdListener instance needed to receive callbacks


        FrameLayout rlAdview = findViewById(R.id.rlAdview);
        // The banner is added only while the container is empty, so a container that already has a
        // child is left as it is.
        if (rlAdview != null && rlAdview.getChildCount() < 1) { // StartApp banner ads
            Banner banner = new Banner(this);
            rlAdview.addView(banner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        btnStart = findViewById(R.id.btnStart);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The game screen opens from both adHidden and adNotDisplayed, so the user moves
                // on whether or not the ad shows. finish() drops this screen from the back stack.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad arg0) {

                        Intent i = new Intent(MainActivity.this, PlayGameActivity.class);
                        startActivity(i);
                        finish();

                    }

                    @Override
                    public void adNotDisplayed(Ad arg0) {

                        Intent i = new Intent(MainActivity.this, PlayGameActivity.class);
                        startActivity(i);
                        finish();

                    }

                    @Override
                    public void adDisplayed(Ad arg0) {

                    }

                    @Override
                    public void adClicked(Ad arg0) {

                    }
                });
            }
        });


        FrameLayout rlAdview1 = findViewById(R.id.rlAdview);
        // This reads the same container id. The banner added above makes the child count 1, so
        // nothing is added here.
        if (rlAdview1 != null && rlAdview1.getChildCount() < 1) {
            Banner banner1 = new Banner(this);
            rlAdview1.addView(banner1, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu1:
                // The policy address comes from a string resource and opens in any app that
                // handles ACTION_VIEW.
                String privacyURL = getString(R.string.policy);
                Intent in1 = new Intent(Intent.ACTION_VIEW);
                in1.setData(Uri.parse(privacyURL));
                startActivity(in1);
                break;

            case R.id.menu2:
                final String appPackageName = getPackageName();
                try {
                    // The store app link is tried first. If no activity handles the market:
                    // scheme, the same details page opens as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;

        }
        // The superclass result is returned even when a menu item was handled above.
        return super.onOptionsItemSelected(item);
    }


}
