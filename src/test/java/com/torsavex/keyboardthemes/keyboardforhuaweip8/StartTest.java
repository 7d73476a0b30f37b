/*
 * Tests the first launch of MainActivity. It checks the page order, the welcome hand animation and
 * that the loader closes. It checks that a window focus gain with the keyboard already installed
 * inserts nothing more into KeyboardProvider. It also checks that starting offline shows the
 * no-internet dialog.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.ApplyThemePage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.MainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WelcomePage;

import org.junit.Test;

import standin.keyboard.KeyboardProvider;

public class StartTest extends AppTest {

    @Test
    public void startShowsWelcomeWithMovingHandAndApplyLastAndDropsTheLoaderOnceAdsLoaded() throws Exception {
        final MainActivity activity = launchMain(null);
        BaseMainFragment main = mainFragment(activity);
        assertTrue(main.pages.get(0) instanceof WelcomePage);
        assertTrue(main.pages.get(main.pages.size() - 1) instanceof ApplyThemePage);
        assertEquals(0, main.viewPager.getCurrentItem());
        // The hand's animation moves it in from the side; a hand never started stays at 0.
        assertNotEquals(0f, activity.findViewById(R.id.movingHand).getTranslationX(), 0.01f);
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        assertTrue(activity.isLoaderDismissed);
    }

    @Test
    public void firstFocusAfterTheLoaderAppliesNothingWithTheKeyboardAlreadyCurrent() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        // The count is taken before launch, so the check compares counts rather than expecting an
        // empty provider.
        int before = KeyboardProvider.inserted(KEYBOARD).size();
        final MainActivity activity = launchMain(null);
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        // Called by hand to act as the first focus after the loader. The number of inserted
        // entries must stay the same and MainFragment must remain the current fragment.
        activity.onWindowFocusChanged(true);
        assertEquals(before, KeyboardProvider.inserted(KEYBOARD).size());
        assertTrue(current(activity) instanceof MainFragment);
    }

    @Test
    public void offlineStartShowsTheNoInternetDialog() throws Exception {
        goOffline();
        launchMain(null);
        // The dialog text is compared with the string resource itself, so a changed translation
        // still passes.
        assertEquals(context.getString(R.string.dialog_no_internet_connection), dialogText(latestDialog()));
    }
}
