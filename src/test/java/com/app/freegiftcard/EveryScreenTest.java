/*
 * Checks behaviour shared by the screens. On home, game, rewards and redeem, the first options
 * item must open the policy URL and the second the store page as a market: link; once Robolectric
 * checks that activities resolve and only a browser answers the https store URL, the second item
 * must fall back to that web page. A second test sets up the game, rewards and redeem screens on
 * their own, with no app id given to StartAppSDK, and expects the native ad panel to hold only an
 * error text.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {

    /**
     * The web form of the store page; the market: form checked above carries the same id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.app.freegiftcard";

    private static Intent menu(Activity screen, int item) {
        // Selects the options item with that id, then takes the intent it started off the queue,
        // or null if none.
        shadowOf(screen).clickMenuItem(item);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void menuOpensPolicyAndStorePageOnEveryScreen() {
        // 15000 is enough for the Amazon card click to open ReActivity.
        AppFlow.storeCoins(15000);
        ReActivity redeem = AppFlow.redeem(R.id.cardAmazon).get();
        List<Activity> screens = Arrays.asList(Robolectric.setupActivity(MainActivity.class),
                AppFlow.game(), AppFlow.rewards(), redeem);
        for (Activity screen : screens) {
            Intent policy = menu(screen, R.id.menu1);
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertEquals(Uri.parse(screen.getString(R.string.policy)), policy.getData());

            assertEquals(Uri.parse("market://details?id=com.app.freegiftcard"), menu(screen, R.id.menu2).getData());
        }

        // With no app for market: links, the same page opens on the web.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered for exactly the STORE view intent, so only the web link
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        for (Activity screen : screens) {
            assertEquals(Uri.parse(STORE), menu(screen, R.id.menu2).getData());
        }
    }

    @Test
    public void nativeAdPanelShowsErrorWhenSdkHasNoAppId() {
        // Set as a rewards card click would, since ReActivity is created here without one.
        Model.cardimage = "3";
        for (Class<? extends Activity> type : Arrays.asList(PlayGameActivity.class, RewActivity.class, ReActivity.class)) {
            LinearLayout panel = Robolectric.setupActivity(type).findViewById(R.id.nativeAdLayout);
            // With no app id the ad load fails, leaving one error text instead of the image and
            // text that assertScreenChrome expects.
            assertEquals(1, panel.getChildCount());
            assertEquals("Error while loading Native Ad", ((TextView) panel.getChildAt(0)).getText().toString());
        }
    }
}
