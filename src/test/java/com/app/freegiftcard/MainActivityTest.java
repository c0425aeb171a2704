package com.app.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("Start", ((Button) activity.findViewById(R.id.btnStart)).getText().toString());
        FrameLayout rlAdview = activity.findViewById(R.id.rlAdview);
        assertEquals(1, rlAdview.getChildCount());
        assertTrue(rlAdview.getChildAt(0) instanceof Banner);
        LinearLayout nativeAdLayout = activity.findViewById(R.id.nativeAdLayout);
        assertTrue(((TextView) nativeAdLayout.getChildAt(1)).getText().toString().startsWith("Title: "));
    }
}
