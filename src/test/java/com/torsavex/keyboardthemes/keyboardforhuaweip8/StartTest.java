package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.ApplyThemePage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WelcomePage;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsWelcomeFirstAndApplyLastAndDropsTheLoaderOnceAdsLoaded() throws Exception {
        final MainActivity activity = launchMain(null);
        BaseMainFragment main = mainFragment(activity);
        assertTrue(main.pages.get(0) instanceof WelcomePage);
        assertTrue(main.pages.get(main.pages.size() - 1) instanceof ApplyThemePage);
        assertEquals(0, main.viewPager.getCurrentItem());
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
    }
}
