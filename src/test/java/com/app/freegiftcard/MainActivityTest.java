/*
 * Checks the home screen: what it shows, that Start opens the game and finishes home, and that
 * back finishes the activity before the interstitial's back hook runs. That order is observed by
 * swapping the StartAppAd held in a private field for one that records isFinishing when its hook
 * is called.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);

        assertTrue(((Toolbar) home.findViewById(R.id.toolbar)).isShown());
        assertEquals("Start", ((Button) home.findViewById(R.id.btnStart)).getText().toString());
        AppFlow.assertScreenChrome(home);
    }

    @Test
    public void startOpensGameAndFinishesHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.btnStart).performClick();

        AppFlow.next(home, PlayGameActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFinishesThenCallsInterstitialBackHook() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // An array so the anonymous subclass can write the result out; it stays false if the hook
        // never runs.
        boolean[] finishingAtHook = new boolean[1];
        // Reflection ties the test to the field name startAppAd; renaming it makes this throw
        // NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("startAppAd");
        field.setAccessible(true);
        field.set(home, new StartAppAd(home) {
            @Override
            public void onBackPressed() {
                finishingAtHook[0] = home.isFinishing();
            }
        });

        home.onBackPressed();

        assertTrue(finishingAtHook[0]);
    }
}
