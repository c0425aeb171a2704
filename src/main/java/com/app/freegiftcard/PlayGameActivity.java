package com.app.freegiftcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Three-card flip game. Each revealed card adds 500, 1000 or 5000 coins to the stored total.
 */
public class PlayGameActivity extends BaseActivity {
    private StartAppAd startAppAd = new StartAppAd(this);
    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    @BindView(R.id.imgCard1)
    ImageView imgCard1;
    @BindView(R.id.imgCard2)
    ImageView imgCard2;
    @BindView(R.id.imgCard3)
    ImageView imgCard3;

    @BindView(R.id.txtCoins)
    TextView txtCoins;
    @BindView(R.id.txtPlayAgain)
    TextView txtPlayAgain;

    Button btnPlayAgain;
    AdRequest adRequest;
    AdView adView;
    Button btnStart;
    Toolbar toolbar;
    private FrameLayout rlAdview;
    Context context;

    @Override
    protected void onResume() {
        super.onResume();

        setFadeTransition();

        context = this;
        // The coin label is reread on every resume, so it shows the current total after returning
        // from RewActivity.
        txtCoins.setText("" + getCtr());


    }

    AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
            NativeAdDetails nativeAd = null;
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if (nativeAd == null) {
                return;
            }
            // Create native ads layout and register view in order to track impression and clicks
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            ImageView imageView = new ImageView(PlayGameActivity.this);
            // Downloaded after loadAds if setAutoBitmapDownload(true) is used in NativeAdPreferences
            imageView.setImageBitmap(nativeAd.getImageBitmap());
            layout.addView(imageView);

            TextView textView = new TextView(PlayGameActivity.this);
            // populate required text outside image field
            String text = "Title: " + nativeAd.getTitle() + "\n\n"
                    + "Description: " + nativeAd.getDescription() + "\n\n"
                    + "Rating: " + nativeAd.getRating() + "\n\n"
                    + "ImageUrl: " + nativeAd.getImageUrl() + "\n\n"
                    + "SecondaryImageUrl: " + nativeAd.getSecondaryImageUrl();
            textView.setText(text);
            layout.addView(textView);
            nativeAd.registerViewForInteraction(layout);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            LinearLayout layout = findViewById(R.id.nativeAdLayout);
            // This callback will be triggered if ad is not received - show alternative view here
            TextView textView = new TextView(PlayGameActivity.this);
            textView.setText("Error while loading Native Ad");
            layout.addView(textView);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view. It must also come before any @BindView field is used.
        ButterKnife.bind(this);

        startAppNativeAd.loadAd(
                new NativeAdPreferences()
                        .setAdsNumber(1) // number of ads you would like to receive
                        .setAutoBitmapDownload(true) // download bitmaps with ads were received
                        .setPrimaryImageSize(2) ,      // set size of ad image
                nativeAdListener); // NativeAdListener instance needed to receive callbacks

        rlAdview = findViewById(R.id.rlAdview);
        if (rlAdview != null && rlAdview.getChildCount() < 1) {
            Banner banner = new Banner(this);
            rlAdview.addView(banner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        btnStart = findViewById(R.id.btnStart);
        btnPlayAgain = findViewById(R.id.btnPlayAgain);
        rlAdview = findViewById(R.id.rlAdview);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because the toolbar was installed on the
        // line above.
        getSupportActionBar().setTitle("");


        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // RewActivity opens whether the ad was closed or failed to show. This activity is
                // not finished, so Back returns to the game.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad arg0) {
                        Intent i = new Intent(PlayGameActivity.this,
                                RewActivity.class);
                        startActivity(i);

                    }

                    @Override
                    public void adNotDisplayed(Ad arg0) {
                        Intent i = new Intent(PlayGameActivity.this,
                                RewActivity.class);
                        startActivity(i);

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


    }

    @OnClick(R.id.imgCard1)
    public void imgCard1(View view) {
        // Counts card taps this round. The play-again controls appear only when this equals
        // exactly 3.
        clkCtr += 1;
        flipCard(imgCard1);
    }

    @OnClick(R.id.imgCard2)
    public void imgCard2(View view) {
        clkCtr += 1;
        flipCard(imgCard2);
    }

    @OnClick(R.id.imgCard3)
    public void imgCard3(View view) {
        clkCtr += 1;
        flipCard(imgCard3);
    }

    int clkCtr = 0;
    int ctr = 0;

    @OnClick(R.id.btnPlayAgain)
    public void btnPlayAgain(View view) {

        // The round resets whether the ad was closed or failed to show.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad arg0) {
                refreshCards();

            }

            @Override
            public void adNotDisplayed(Ad arg0) {
                refreshCards();

            }

            @Override
            public void adDisplayed(Ad arg0) {

            }

            @Override
            public void adClicked(Ad arg0) {

            }
        });
    }

    public void flipCard(final ImageView imgCard) {

        // The flip shrinks the card edge-on (scaleX 1 to 0), swaps the image while the card is
        // invisible, then grows it back (0 to 1). At 200 ms per half, the flip takes 400 ms in
        // total.
        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(imgCard, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(imgCard, "scaleX", 0f, 1f);
        oa1.setDuration(200);
        oa2.setDuration(200);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // generateNo() returns 1 to 3: 1 gives 500, 2 gives 1000 and 3 gives 5000. The
                // default branch is not reached with that generator.
                switch (generateNo()) {
                    case 1:
                        addCtr(500);
                        imgCard.setImageResource(R.drawable.ic_card_500);
                        break;
                    case 2:
                        addCtr(1000);
                        imgCard.setImageResource(R.drawable.ic_card_1000);
                        break;
                    case 3:
                        addCtr(5000);
                        imgCard.setImageResource(R.drawable.ic_card_5000);
                        break;
                    default:
                        break;
                }

                // The label is read back from preferences after addCtr(), so it shows the stored
                // total.
                txtCoins.setText("" + getCtr());

                oa2.start();

                // This check runs when the first half of the animation ends, so the controls show
                // once the third reveal has swapped its image.
                if (clkCtr == 3) {
                    btnPlayAgain.setVisibility(View.VISIBLE);
                    txtPlayAgain.setVisibility(View.VISIBLE);

                }
            }
        });
        // Disabled at the tap, so a second tap during the flip neither counts nor pays again. A
        // disabled card ignores taps until refreshCards() enables it again.
        imgCard.setEnabled(false);
        oa1.start();
    }

    public int generateNo() {
        Random r = new Random();
        // nextInt(3) gives 0 to 2, and adding 1 gives 1 to 3, each equally likely. The mean reward
        // per flip is (500 + 1000 + 5000) / 3, about 2167 coins.
        return r.nextInt(3) + 1;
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
                String privacyURL = getString(R.string.policy);
                Intent in1 = new Intent(Intent.ACTION_VIEW);
                in1.setData(Uri.parse(privacyURL));
                startActivity(in1);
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


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Starts a new round: the tap count goes to 0, the play-again controls are hidden, and all
     * cards are re-enabled face down. The stored coins are kept.
     */
    public void refreshCards() {
        clkCtr = 0;
        btnPlayAgain.setVisibility(View.GONE);
        txtPlayAgain.setVisibility(View.GONE);

        imgCard1.setEnabled(true);
        imgCard2.setEnabled(true);
        imgCard3.setEnabled(true);

        imgCard1.setImageResource(R.drawable.ic_card);
        imgCard2.setImageResource(R.drawable.ic_card);
        imgCard3.setImageResource(R.drawable.ic_card);


    }

}
