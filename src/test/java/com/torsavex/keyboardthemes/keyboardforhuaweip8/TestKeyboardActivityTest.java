/*
 * Checks TestKeyboardActivity. After setup and 300 ms of main-looper time, the soft keyboard must
 * be shown and a Facebook AdView must be the first child of ad_container. A click on test_btn must
 * then start MainActivity with the extra hyper_type set to gofont.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;


import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class TestKeyboardActivityTest extends AppTest {

    @Test
    public void fieldGetsTheKeyboardABannerShowsAndTheButtonOpensTheFontsLaunch() {
        TestKeyboardActivity activity = Robolectric.buildActivity(TestKeyboardActivity.class).setup().get();
        // Advances the main looper by 300 ms, so work posted with delays up to then, including the
        // banner's posted load, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof com.facebook.ads.AdView);

        activity.findViewById(R.id.test_btn).performClick();
        // The shadow records started intents. getNextStartedActivity returns the oldest one, or
        // null if none was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gofont", started.getStringExtra("hyper_type"));
    }
}
