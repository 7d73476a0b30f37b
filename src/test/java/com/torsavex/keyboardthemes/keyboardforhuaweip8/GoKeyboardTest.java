/*
 * Tests the flow for GO_KEYBOARD. Applying writes this app's package as ThemePackage to the
 * provider registered under GO_KEYBOARD + ".theme", puts the font, sound and background pages at
 * pager indexes 1 to 3 and moves the pager to index 1. The font page's button starts GO_KEYBOARD +
 * ".FONTS" for a result and records gofont in the hyperpush_clicked preferences, and a RESULT_OK
 * coming back leads to an interstitial. A launch with hyper_type gofont starts that fonts activity
 * at once.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.CustomBackgroundPage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.CustomFontPage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.CustomSoundPage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.keyboard.KeyboardProvider;

public class GoKeyboardTest extends AppTest {

    @Test
    public void goKeyboardGetsTheThemeAndItsPagesOpenGoScreens() throws Exception {
        installKeyboard(GO_KEYBOARD, true, true);
        final MainActivity activity = launchMain(null);
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        // The target package is switched only after the loader has closed, so the GO pages come in
        // with the apply tap.
        DynamicPackageName.getInstance().setPackageName(GO_KEYBOARD);
        BaseMainFragment main = mainFragment(activity);
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        activity.findViewById(R.id.btnApplyTheme).performClick();
        idle();

        assertEquals(context.getPackageName(), KeyboardProvider.inserted(GO_KEYBOARD + ".theme")
                .get(KeyboardProvider.inserted(GO_KEYBOARD + ".theme").size() - 1).getAsString("ThemePackage"));
        assertTrue(main.pages.get(1) instanceof CustomFontPage);
        assertTrue(main.pages.get(2) instanceof CustomSoundPage);
        assertTrue(main.pages.get(3) instanceof CustomBackgroundPage);
        assertEquals(1, main.viewPager.getCurrentItem());

        main.pages.get(1).getView().findViewById(R.id.user_custom_button).performClick();
        ShadowActivity.IntentForResult fonts = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GO_KEYBOARD + ".FONTS", fonts.intent.getAction());
        assertTrue(context.getSharedPreferences("hyperpush_clicked", Context.MODE_PRIVATE).getBoolean("gofont", false));

        // receiveResult hands the result to the activity as if the fonts screen had returned it.
        shadowOf(activity).receiveResult(fonts.intent, Activity.RESULT_OK, null);
        assertFalse("back_gokeyboard interstitial shown", activity.mTMEAdvertising.noneShown());
    }

    @Test
    public void launchWithGoFontHyperTypeOpensTheFontsScreen() throws Exception {
        Intent intent = new Intent(context, MainActivity.class).putExtra("hyper_type", "gofont");
        MainActivity activity = launchMain(intent);
        assertEquals(GO_KEYBOARD + ".FONTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
