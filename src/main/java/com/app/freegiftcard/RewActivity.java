/*
 * Runs the reward selection screen: it shows the coin balance, loads one StartApp native ad and a
 * banner, and wires three cards. Each card checks getCtr against 15000, then stores its code "1",
 * "2" or "3" in the shared Model.cardimage and opens ReActivity, which reads that code to choose
 * the card image. Too few coins shows an error dialog instead. The balance is read again in
 * onResume, so a decCtr made in ReActivity shows here on return.
 */
package com.app.freegiftcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class RewActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; onResume reads it afterwards.
     */
    @BindView(R.id.txtCoins)
    TextView txtCoins;

    Toolbar toolbar;

    /**
     * Looked up with findViewById after binding, since only txtCoins is bound.
     */
    CardView cardAmazon, cardPaypal, cardGplay;


    @Override
    protected void onResume() {
        super.onResume();
        setFadeTransition();
        txtCoins.setText("" + getCtr());
    }

    private StartAppAd startAppAd = new StartAppAd(this);
    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Handles the single native ad requested in onCreate, and uses only the first entry of the
     * list.
     */
    AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            NativeAdDetails nativeAdDetails = null;
            ArrayList<NativeAdDetails> listNativeAds = startAppNativeAd.getNativeAds();
            if (listNativeAds.size() > 0) {
                nativeAdDetails = listNativeAds.get(0);
            }

            // With no ad, nothing is added to the layout.
            if (nativeAdDetails == null) {
                // No native ad available
            } else {
                // Appends the ad image and a text block with title, description, rating and image
                // URLs, then registers the layout for ad taps.
                LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
                ImageView i = new ImageView(RewActivity.this);
                i.setImageBitmap(nativeAdDetails.getImageBitmap());
                nativeAdLayout.addView(i);
                TextView t = new TextView(RewActivity.this);
                StringBuilder sb = new StringBuilder();
                sb.append("Title: ").append(nativeAdDetails.getTitle()).append("\n\n")
                        .append("Description: ").append(nativeAdDetails.getDescription()).append("\n\n")
                        .append("Rating: ").append(nativeAdDetails.getRating()).append("\n\n")
                        .append("ImageUrl: ").append(nativeAdDetails.getImageUrl()).append("\n\n")
                        .append("SecondaryImageUrl: ").append(nativeAdDetails.getSecondaryImageUrl());
                t.setText(sb.toString());
                nativeAdLayout.addView(t);
                // register view for interaction
                nativeAdDetails.registerViewForInteraction(nativeAdLayout);
            }
        }

        // On failure, a plain error TextView goes into the same layout.
        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // failed to grab Native Ad
            LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
            TextView tv = new TextView(RewActivity.this);
            tv.setText("Error while loading Native Ad");
            nativeAdLayout.addView(tv);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rew);
        // Must follow setContentView so txtCoins is found in the inflated layout.
        ButterKnife.bind(this);
        cardAmazon = findViewById(R.id.cardAmazon);
        cardPaypal = findViewById(R.id.cardPaypal);
        cardGplay = findViewById(R.id.cardGplay);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        //Get Native ad
        startAppNativeAd.loadAd(
                new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), nativeAdListener);
        // The banner is added only if the layout has this container and it is still empty.
        FrameLayout rlAdview = findViewById(R.id.rlAdview);
        if (rlAdview != null)
            if (rlAdview.getChildCount() < 1) {
                View bannerAd = new Banner(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
                rlAdview.addView(bannerAd, params);
            }

        cardAmazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is inclusive: 15000 coins pass, while 14999 shows the dialog. No coins
                // are taken here; ReActivity calls decCtr only after its sending timer ends.
                if (getCtr() >= 15000) {
                    // Written before startActivity so ReActivity's onCreate sees this card's code.
                    // Since the field is shared, the last tapped card wins.
                    Model.cardimage = "1";
                    Intent intent = new Intent(RewActivity.this, ReActivity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(RewActivity.this)
                            .setTitle("Error")
                            .setMessage("You don't have enough coins to redeem the gift card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null)
                            .show();
                }

            }
        });
        cardPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCtr() >= 15000) {
                    Model.cardimage = "2";
                    Intent intent = new Intent(RewActivity.this, ReActivity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(RewActivity.this)
                            .setTitle("Error")
                            .setMessage("You don't have enough coins to redeem the gift card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null)
                            .show();
                }

            }
        });
        cardGplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCtr() >= 15000) {
                    Model.cardimage = "3";
                    Intent intent = new Intent(RewActivity.this, ReActivity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(RewActivity.this)
                            .setTitle("Error")
                            .setMessage("You don't have enough coins to redeem the gift card. Continue playing to earn more coins.")
                            .setPositiveButton("Ok", null)
                            .show();
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same menu handling as ReActivity: menu1 opens the policy URL, and menu2 tries the market:
     * scheme, then the web store URL.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu1:
                String url = getString(R.string.policy);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.menu2:
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
