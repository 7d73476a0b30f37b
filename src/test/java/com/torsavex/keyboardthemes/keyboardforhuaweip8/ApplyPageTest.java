/*
 * Tests of the apply page, the last page of the main fragment's pager: its dynamic button, its
 * more-themes button and its carousel of promoted themes. Each test reaches the page through
 * onApplyPage, taps a view and then checks the fragment now in the container, the data URI of the
 * next started activity, toasts, or events the server received. Several tests change Global's
 * server response in place after launch and before tapping, so the tap sees the changed values.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesPreviewFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.store.CarouselItemFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ApplyPageTest extends AppTest {

    /** Launches, waits for the loader and goes to the apply page. */
    MainActivity onApplyPage() throws Exception {
        final MainActivity activity = launchMain(null);
        // The page switch waits until loadingScreenDialog has closed.
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        BaseMainFragment main = mainFragment(activity);
        // The apply page is always the last one, at index pages.size() - 1.
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        return activity;
    }

    Uri nextStartedUri(final MainActivity activity) throws Exception {
        // peek leaves the intent queued and get removes it, so each call consumes exactly one
        // started activity; later checks rely on this to tell a second start from the first.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void dynamicButtonWithScreenshotsOpensTheirPreview() throws Exception {
        final MainActivity activity = onApplyPage();
        // While the first button still has screenshots, the tap opens TopThemesPreviewFragment
        // instead of the store.
        activity.findViewById(R.id.dynamicBtn).performClick();
        waitUntil(() -> current(activity) instanceof TopThemesPreviewFragment);
    }

    @Test
    public void dynamicButtonOpensItsLinkWithoutScreenshotsAndRatesUsWithoutAButton() throws Exception {
        MainActivity activity = onApplyPage();
        // With the first button's screenshots gone, the same tap opens that theme's store page.
        Global.getServerResponse().buttons.get(0).screenshots = null;
        activity.findViewById(R.id.dynamicBtn).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.theme.neon"), nextStartedUri(activity));

        // With no buttons at all, the button falls back to this app's own store page.
        Global.getServerResponse().buttons = null;
        activity.findViewById(R.id.dynamicBtn).performClick();
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), nextStartedUri(activity));
    }

    @Test
    public void moreThemesOpensTheServersStorePageAndTheAdsNoticeShowsOnce() throws Exception {
        MainActivity activity = onApplyPage();
        activity.findViewById(R.id.moreThemesBtn).performClick();
        // The first tap opens the server's store search and shows the ads notice toast.
        assertEquals(Uri.parse("market://search?q=keyboard%20themes"), nextStartedUri(activity));
        assertEquals(context.getString(R.string.ads_notice), ShadowToast.getTextOfLatestToast());

        // The toast count is taken after the first tap so that the second tap must add none.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.moreThemesBtn).performClick();
        nextStartedUri(activity);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // With the btn_moreth interstitial off and no network, the tap still starts exactly one
        // activity; the null check after the consumed start shows that no second one was queued.
        Global.getInterstitialOnObject("btn_moreth").enabled = false;
        goOffline();
        activity.findViewById(R.id.moreThemesBtn).performClick();
        nextStartedUri(activity);
        idle();
        assertNull("more apps opened once", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void carouselShowsThePromotedThemesScrollsAndOpensTheTappedTheme() throws Exception {
        MainActivity activity = onApplyPage();
        ViewPager carousel = activity.findViewById(R.id.viewPagerApplyTheme);
        // The server returns three promoted themes.
        assertEquals(3, carousel.getAdapter().getCount());
        // instantiateItem at index 1 yields that item's fragment, whose "cover" argument is the
        // server's cover_experiment.png.
        Fragment ocean = (Fragment) carousel.getAdapter().instantiateItem(carousel, 1);
        assertEquals(server.url() + "img/cover_experiment.png", ocean.getArguments().getString("cover"));

        // From the start, six seconds of looper time leave the carousel at item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, carousel.getCurrentItem());

        tapCarouselItem(activity, "neon");
        assertEquals(Uri.parse("market://details?id=com.example.theme.neon"), nextStartedUri(activity));
    }

    static void tapCarouselItem(MainActivity activity, String theme) {
        // Every CarouselItemFragment whose "package" argument ends with the name is clicked; if
        // none matches, nothing happens and the following wait fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CarouselItemFragment && fragment.getArguments().getString("package").endsWith(theme)) {
                fragment.getView().performClick();
            }
        }
    }

    @Test
    public void carouselTapOpensTheStoreAtOnceWhenItsInterstitialIsOff() throws Exception {
        final MainActivity activity = onApplyPage();
        // Removing this entry turns the carousel's interstitial off; the wait for a ready ad makes
        // the check meaningful, since an ad was available yet none was shown.
        Global.getServerResponse().advertising.interstitialsOn.removeIf(entry -> entry.name.equals("click_carousel_item"));
        waitUntil(() -> activity.mTMEAdvertising.oneReady());
        tapCarouselItem(activity, "forest");
        assertEquals(Uri.parse("market://details?id=com.example.theme.forest"), nextStartedUri(activity));
        assertTrue(activity.mTMEAdvertising.noneShown());
    }

    @Test
    public void tapOnTheThemeWithTheExperimentsCoverSendsTheExperimentsClick() throws Exception {
        tapCarouselItem(onApplyPage(), "ocean");
        // Waits for an event with a equal to "click" and v equal to "13".
        waitUntil(() -> server.events().stream().anyMatch(event -> "click".equals(event.get("a")) && "13".equals(event.get("v"))));
    }

    @Test
    public void carouselShowsAndScrollsItsThemesAgainAfterBackFromAScreenAbove() throws Exception {
        MainActivity activity = onApplyPage();
        // Opening wallpapers and coming back rebuilds the carousel, which must still hold three
        // items and keep scrolling.
        activity.findViewById(R.id.wallpaperBtn).performClick();
        idle();
        activity.onBackPressed();
        idle();
        ViewPager carousel = activity.findViewById(R.id.viewPagerApplyTheme);
        assertEquals(3, carousel.getAdapter().getCount());
        int shown = carousel.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotEquals(shown, carousel.getCurrentItem());
    }

    @Test
    public void carouselSendsTheExperimentsViewAfterTheApplyPagesViewIsRebuilt() throws Exception {
        // GO_KEYBOARD is installed as enabled and current so that applying with it switches the
        // pager to its pages.
        installKeyboard(GO_KEYBOARD, true, true);
        MainActivity activity = onApplyPage();
        BaseMainFragment main = mainFragment(activity);
        DynamicPackageName.getInstance().setPackageName(GO_KEYBOARD);
        activity.findViewById(R.id.btnApplyTheme).performClick();
        idle();
        // The GO pages come in, and the apply page, out of the pager's reach, loses its view.
        assertNull(main.pages.get(main.pages.size() - 1).getView());
        // Coming back to the page builds its view again, and after six seconds of looper time the
        // server must receive a view event with v equal to "13".
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil(() -> server.events().stream().anyMatch(event -> "view".equals(event.get("a")) && "13".equals(event.get("v"))));
    }
}
