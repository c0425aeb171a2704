/*
 * Test helpers that reach each screen the way a user would. game() clicks Start on a newly set-up
 * MainActivity, rewards() continues from game(), and redeem() continues from rewards(), each step
 * reading the intent the previous activity started and launching it. Coins go through preferences
 * under CoinCtr, so storeCoins must run before the chain is built for a screen to show that total.
 * idle moves the main looper's clock on, which runs posted delays and animation frames. dialog,
 * press and assertDialog always work on the dialog shown last.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Reaches the screens as the app does, from MainActivity, and checks what every screen shows. */
final class AppFlow {

    static void storeCoins(int coins) {
        PrefUtility.setInteger(RuntimeEnvironment.getApplication(), "CoinCtr", coins);
    }

    /**
     * Gives 0 when nothing was stored under the key.
     */
    static int storedCoins() {
        return PrefUtility.getInteger(RuntimeEnvironment.getApplication(), "CoinCtr", 0);
    }

    /**
     * Runs every main-looper task due within the next millis of fake time; idle(0) runs only what
     * is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that {@code from} started last, checked to be of {@code type}, set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    /** As {@link #next}, with the controller that takes the activity on through its life. */
    static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // launched once; a later call sees the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras and flags; setup takes the activity
        // through create, start, post-create and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static PlayGameActivity game() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.btnStart).performClick();
        return next(home, PlayGameActivity.class);
    }

    static RewActivity rewards() {
        PlayGameActivity game = game();
        game.findViewById(R.id.btnStart).performClick();
        return next(game, RewActivity.class);
    }

    /** The redeem screen for a card of the rewards screen; coins must be stored first. */
    static ActivityController<ReActivity> redeem(int cardId) {
        RewActivity rewards = rewards();
        // The click starts ReActivity only with enough coins (15000 opens a card, 14999 does not,
        // per RewActivityTest); otherwise the null-intent assertion in launch fails.
        rewards.findViewById(cardId).performClick();
        return launch(rewards, ReActivity.class);
    }

    /** One banner in rlAdview, the native ad's image and text, and the fade transition. */
    static void assertScreenChrome(Activity activity) {
        FrameLayout rlAdview = activity.findViewById(R.id.rlAdview);
        assertEquals(1, rlAdview.getChildCount());
        assertTrue(rlAdview.getChildAt(0) instanceof Banner);
        LinearLayout nativeAdLayout = activity.findViewById(R.id.nativeAdLayout);
        // Two children, image then text; a failed ad load leaves a single error text instead, as
        // EveryScreenTest checks.
        assertEquals(2, nativeAdLayout.getChildCount());
        assertNotNull(((ImageView) nativeAdLayout.getChildAt(0)).getDrawable());
        String text = ((TextView) nativeAdLayout.getChildAt(1)).getText().toString();
        // Every label must appear in the text, so dropping any field of the ad fails the check.
        for (String field : new String[]{"Title: ", "Description: ", "Rating: ", "ImageUrl: ", "SecondaryImageUrl: "}) {
            assertTrue(text, text.contains(field));
        }
        // Robolectric keeps only the last overridePendingTransition pair, so the fades must be the
        // most recent transition set.
        assertEquals(R.anim.abc_fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.abc_fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    static AlertDialog dialog() {
        // Null when no dialog was shown; the cast fails if the latest dialog is not a support
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Buttons of a support AlertDialog act through the main looper. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        // idle(0) runs the posted message, so the button's listener and the dismiss have happened
        // before press returns.
        idle(0);
    }

    static void assertDialog(String title, String message) {
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Null checks only the title, for dialogs whose message is not fixed.
        if (message != null) {
            assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }
}
