/*
 * Runs the gift card redeem screen: it shows the coin balance, loads one StartApp native ad and a
 * banner, and picks the card image from Model.cardimage. Send checks the email, asks for
 * confirmation, then swaps the form card for the sending card and runs a 20-second timer that
 * steps through progress texts. When that timer ends, it starts a 24-hour HH:MM:SS countdown,
 * calls decCtr and refreshes the balance. Both timers live in fields so onDestroy can cancel them,
 * and Back is ignored while the sending card is showing.
 */
package com.app.freegiftcard;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through ReActivity_ViewBinding, so it is null until
     * then. onResume relies on onCreate having run first.
     */
    @BindView(R.id.txtCoins)
    TextView txtCoins;

    @BindView(R.id.txtHoursNumber)
    TextView txtHoursNumber;

    @BindView(R.id.txtHours)
    TextView txtHours;
    @BindView(R.id.txtProgress)
    TextView txtProgress;
    @BindView(R.id.cardForm)
    CardView cardForm;
    @BindView(R.id.cardSending)
    CardView cardSending;


    /**
     * Unlike the bound fields above, these are looked up with findViewById in onCreate.
     */
    ImageView imgCard;
    Button btnPlayAgain, btnSend;
    EditText editText;
    Toolbar toolbar;
    /**
     * Kept as fields so onDestroy can cancel them; otherwise ticks would keep writing to views
     * after the activity is gone. hoursTimer stays null until sendingTimer finishes, and
     * sendingTimer stays null until the user confirms a send.
     */
    CountDownTimer sendingTimer, hoursTimer;

    @Override
    protected void onResume() {
        super.onResume();
        setFadeTransition();
        // getCtr comes from BaseActivity. It is read again on every resume so the balance matches
        // any change made while this screen was hidden.
        txtCoins.setText("" + getCtr());
    }

    /**
     * Interstitial shown when Play again is tapped; its listener decides when to leave this
     * screen.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Handles the native ad request made in onCreate. Only one ad is requested, so only the first
     * entry of the returned list is used.
     */
    AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            NativeAdDetails nativeAdDetails = null;
            ArrayList<NativeAdDetails> listNativeAds = startAppNativeAd.getNativeAds();
            // An empty list leaves nativeAdDetails null, and the method then returns without
            // adding anything to the layout.
            if (listNativeAds.size() > 0) {
                nativeAdDetails = listNativeAds.get(0);
            }
            if (nativeAdDetails == null) {
                // No native ad available
                return;
            } else {
                // New image and text views are appended to nativeAdLayout, and then the whole
                // layout is registered so taps on it count as ad interaction.
                LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
                ImageView i = new ImageView(ReActivity.this);
                i.setImageBitmap(nativeAdDetails.getImageBitmap());
                nativeAdLayout.addView(i);
                TextView t = new TextView(ReActivity.this);
                StringBuilder sb = new StringBuilder();
                // Each field of the ad is put on its own line, with a blank line between fields.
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

        // On failure, a plain error TextView goes into the same layout instead of the ad views.
        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // failed to grab Native Ad
            LinearLayout nativeAdLayout = findViewById(R.id.nativeAdLayout);
            TextView tv = new TextView(ReActivity.this);
            tv.setText("Error while loading Native Ad");
            nativeAdLayout.addView(tv);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_re);
        // Must follow setContentView so the binding finds the views in the inflated layout. The
        // native ad request below asks for one ad with bitmap auto-download, so onReceiveAd can
        // set the image bitmap directly.
        ButterKnife.bind(this);
        //Get Native ad

        startAppNativeAd.loadAd(
                new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), nativeAdListener);
        // The banner is added only if the layout has this container and it holds no child yet, so
        // at most one banner is placed in it.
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

        imgCard = findViewById(R.id.imgCard);
        btnPlayAgain = findViewById(R.id.btnPlayAgain);
        btnSend = findViewById(R.id.btnSend);
        editText = findViewById(R.id.editText);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here; the title is cleared.
        getSupportActionBar().setTitle("");

        // RewActivity sets Model.cardimage to "1", "2" or "3" before starting this screen. Any
        // other value leaves imgCard without a background, and a null value would throw on equals.
        if (Model.cardimage.equals("1")) {
            imgCard.setBackgroundResource(R.drawable.gift_amazon);
        } else if (Model.cardimage.equals("2")) {
            imgCard.setBackgroundResource(R.drawable.gift_paypal);
        } else if (Model.cardimage.equals("3")) {
            imgCard.setBackgroundResource(R.drawable.gift_google);
        }


        btnPlayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both adHidden and adNotDisplayed start PlayGameActivity, so the user reaches the
                // game whether the ad closes or never shows. The flags clear the task, and finish
                // also ends this screen.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        Intent intent = new Intent(ReActivity.this, PlayGameActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        Intent intent = new Intent(ReActivity.this, PlayGameActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isValidEmail comes from BaseActivity and gets the trimmed text. An invalid
                // address only shows the error dialog; no timer starts.
                if (!isValidEmail(editText.getText().toString().trim())) {
                    new AlertDialog.Builder(ReActivity.this)
                            .setTitle("Error")
                            .setMessage("The email address is not valid")
                            .setPositiveButton("Ok", null)
                            .show();
                } else {

                    new AlertDialog.Builder(ReActivity.this)
                            .setTitle("Redeem gift card")
                            .setMessage(getString(R.string.dialogue_start))
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {


                                    // Hiding the form and showing the sending card also turns off
                                    // Back, because onBackPressed checks cardSending.
                                    cardForm.setVisibility(View.GONE);
                                    cardSending.setVisibility(View.VISIBLE);

                                    // Runs for 20000 ms and ticks about every 1000 ms.
                                    sendingTimer = new CountDownTimer(20000, 1000) {

                                        public void onTick(long millisUntilFinished) {

                                            // Bands are tested from the smallest up, so the first
                                            // match wins. With 14500 ms left, only the 15000 test
                                            // passes, giving progress_text_5. With 19000 ms left,
                                            // no test passes and the text is unchanged. As time
                                            // runs out, the texts go from 6 down to 1.
                                            if (millisUntilFinished < 3000) {
                                                txtProgress.setText(getString(R.string.progress_text_1));
                                            } else if (millisUntilFinished < 6000) {
                                                txtProgress.setText(getString(R.string.progress_text_2));
                                            } else if (millisUntilFinished < 9000) {
                                                txtProgress.setText(getString(R.string.progress_text_3));
                                            } else if (millisUntilFinished < 12000) {
                                                txtProgress.setText(getString(R.string.progress_text_4));
                                            } else if (millisUntilFinished < 15000) {
                                                txtProgress.setText(getString(R.string.progress_text_5));
                                            } else if (millisUntilFinished < 18000) {
                                                txtProgress.setText(getString(R.string.progress_text_6));
                                            }

                                        }

                                        public void onFinish() {
                                            // The form card stays GONE, so after sending only the
                                            // countdown area and balance are left.
                                            cardSending.setVisibility(View.GONE);
                                            txtHours.setText("");

                                            // TimeUnit turns 24 hours into 86,400,000 ms; each
                                            // one-second tick redraws the clock.
                                            hoursTimer = new CountDownTimer(TimeUnit.HOURS.toMillis(24), 1000) {

                                                @Override
                                                public void onTick(long millisUntilFinished) {

                                                    // Each unit is split out by dividing and taking the
                                                    // remainder. For 3,725,000 ms: 3725 s gives 5
                                                    // seconds, 62 minutes mod 60 gives 2, and 1 hour, so
                                                    // the clock shows 01:02:05. Hours are taken mod 24,
                                                    // but the first tick is already under 24 hours, so
                                                    // the field tops out at 23.
                                                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                                                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                                    txtHoursNumber.setText(twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds));
                                                }

                                                @Override
                                                public void onFinish() {
                                                    // The last tick may land above zero, so the clock is
                                                    // set to all zeros here.
                                                    txtHoursNumber.setText("00:00:00");
                                                }
                                            }.start();
                                            txtProgress.setText("");
                                            // decCtr from BaseActivity runs once per completed
                                            // sending timer. The balance text is then read again
                                            // so it shows the new value at once.
                                            decCtr();
                                            txtCoins.setText("" + getCtr());
                                            // Cannot be cancelled, so the user must tap Ok to
                                            // close it.
                                            new AlertDialog.Builder(ReActivity.this)
                                                    .setTitle("We are almost done")
                                                    .setMessage(getString(R.string.dialogue_note))
                                                    .setCancelable(false)
                                                    .setPositiveButton("Ok", null)
                                                    .show();

                                        }

                                    }.start();

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }


            }
        });


    }

    /**
     * Pads values below ten with a leading zero. For 0 it gives "00", for 7 it gives "07" (7 / 10
     * is 0), and for 42 it gives "42". The clock only passes values from 0 to 59.
     */
    private String twoDigitString(long number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }


    public void startTimer() {


    }

    /**
     * Either timer may never have been created, hence the null checks. Cancelling stops further
     * onTick and onFinish calls on this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendingTimer != null) sendingTimer.cancel();
        if (hoursTimer != null) hoursTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // While the sending card is visible, Back does nothing; otherwise the default handling
        // runs.
        if (cardSending.getVisibility() == View.VISIBLE) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * menu1 opens the URL held in the policy string. menu2 tries the market: scheme first and
     * falls back to the web store URL when no activity handles it. Both cases then fall through to
     * the superclass result.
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
