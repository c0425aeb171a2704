/*
 * Checks BaseActivity's two helpers on a MainActivity instance: isValidEmail on an empty, an
 * incomplete and a complete address, and isInternetOn against network states set through
 * Robolectric's connectivity shadow.
 */
package com.app.freegiftcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void isValidEmailNeedsANonEmptyWellFormedAddress() {
        BaseActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.isValidEmail(""));
        assertFalse(activity.isValidEmail("player@"));
        assertTrue(activity.isValidEmail("player@example.com"));
    }

    private static NetworkInfo info(int type, NetworkInfo.State state, NetworkInfo.DetailedState detailed) {
        // Arguments are detailed state, type, subtype 0, available, then coarse state; both states
        // are set so the result agrees whichever one the app reads.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    @Test
    public void isInternetOnOnlyWhileMobileOrWifiIsConnected() {
        Context context = Robolectric.setupActivity(MainActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with connected network info, so mobile and wifi are both set down
        // before false is expected.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE,
                NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI,
                NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED));
        assertFalse(BaseActivity.isInternetOn(context));

        // Wifi connected while mobile is still down must be enough for true.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI,
                NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED));
        assertTrue(BaseActivity.isInternetOn(context));
    }
}
