/*
 * Tests navigation among the screens pushed over the main fragment: the exit flow and its top
 * themes list, back-stepping through pager pages, the theme preview, the wallpapers grid with its
 * ad rows, the wallpaper preview and applying a wallpaper, the widget tutorial, the wallpaper
 * widget and the gift dialog. layOut gives views a fixed 320 by 480 size so lists create view
 * holders that can be clicked, openWallpapers goes from the apply page to WallpapersFragment, and
 * nextStartedUri consumes the next started intent. Timed steps advance the main looper clock with
 * idleFor.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.MainFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesListFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.TopThemesPreviewFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WallpaperPreviewFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.WallpapersFragment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.widget.WallpapersWidgetProvider;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.widget.WallpapersWidgetService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ScreensTest extends AppTest {

    MainActivity launchAndSettle() throws Exception {
        final MainActivity activity = launchMain(null);
        waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        return activity;
    }

    /**
     * Without a measure and layout pass a RecyclerView binds no children, and
     * findViewHolderForAdapterPosition would return null.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
    }

    static void openWallpapers(MainActivity activity) {
        // The wallpaper button sits on the apply page, the pager's last page.
        BaseMainFragment main = mainFragment(activity);
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        activity.findViewById(R.id.wallpaperBtn).performClick();
        idle();
    }

    Uri nextStartedUri(final MainActivity activity) throws Exception {
        // Consumes the intent, as the same helper in ApplyPageTest does.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void backOnTheFirstPageWhenActivatedShowsTopThemesWhoseTapOpensTheStore() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        final MainActivity activity = launchAndSettle();
        // With the keyboard current, back on the first page shows the exit interstitial and then
        // TopThemesListFragment with three items; tapping index 1 opens the ocean theme's store
        // page.
        activity.onBackPressed();
        assertFalse("exit interstitial shown", activity.mTMEAdvertising.noneShown());
        idle();
        assertTrue(current(activity) instanceof TopThemesListFragment);
        RecyclerView list = activity.findViewById(R.id.rv_top_themes);
        assertEquals(3, list.getAdapter().getItemCount());
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.theme.ocean"), nextStartedUri(activity));
    }

    @Test
    public void backFromTheListReachedThroughExitLeavesTheApp() throws Exception {
        installKeyboard(KEYBOARD, true, true);
        final MainActivity activity = launchAndSettle();
        activity.onBackPressed();
        idle();
        // A second back, from the list reached through exit, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themePreviewShowsTheScreenshotsAndItsButtonOpensTheStore() throws Exception {
        final MainActivity activity = launchAndSettle();
        BaseMainFragment main = mainFragment(activity);
        main.viewPager.setCurrentItem(main.pages.size() - 1);
        idle();
        activity.findViewById(R.id.dynamicBtn).performClick();
        waitUntil(() -> current(activity) instanceof TopThemesPreviewFragment);
        // The preview holds one view per screenshot of the first button: two here.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.screenshots_container)).getChildCount());
        activity.findViewById(R.id.btn_open_store).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.theme.neon"), nextStartedUri(activity));
    }

    @Test
    public void backStepsPageByPageAsksToExitOnTheFirstPageAndReturnsFromAPushedScreen() throws Exception {
        final MainActivity activity = launchAndSettle();
        openWallpapers(activity);
        assertTrue(current(activity) instanceof WallpapersFragment);
        // Back from a pushed screen returns to MainFragment; on page 1 back steps to page 0, and
        // on page 0 it shows the exit dialog, whose positive button finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof MainFragment);

        BaseMainFragment main = mainFragment(activity);
        main.viewPager.setCurrentItem(1);
        idle();
        activity.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) latestDialog();
        assertEquals(context.getString(R.string.dialog_exit), dialogText(exit));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpapersGridHasAdRowsOpensThePreviewAndAppliesTheWallpaper() throws Exception {
        final MainActivity activity = launchAndSettle();
        openWallpapers(activity);
        final RecyclerView grid = activity.findViewById(R.id.rv_main);
        waitUntil(() -> grid.getAdapter() != null);
        // Seven items: six wallpapers and one ad row at index 4, which is why position 5 is still
        // a wallpaper.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(BaseConstants.AD_VIEW_TYPE, grid.getAdapter().getItemViewType(4));
        layOut(grid);
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertTrue(current(activity) instanceof WallpaperPreviewFragment);

        final ImageView preview = activity.findViewById(R.id.wallpaper_preview_image);
        // Apply is clicked only once the preview holds a BitmapDrawable; the system wallpaper
        // bitmap must then be set.
        waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.btn_apply_wallpaper).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void wallpapersGridAdRowsShowTheManagersNativeAdsAndThereAreNoneWhenTheirLoadFailed() throws Exception {
        final MainActivity activity = launchAndSettle();
        openWallpapers(activity);
        final RecyclerView grid = activity.findViewById(R.id.rv_main);
        waitUntil(() -> grid.getAdapter() != null);
        layOut(grid);
        // The ad row shows the call-to-action text and takes clicks.
        View ad = grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(context.getString(R.string.ad_call_to_action),
                ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertTrue(ad.hasOnClickListeners());

        activity.onBackPressed();
        // With the native ad load failing, the reopened grid has six items and no ad row.
        com.facebook.ads.AdSettings.failLoads = true;
        activity.findViewById(R.id.wallpaperBtn).performClick();
        idle();
        final RecyclerView plain = activity.findViewById(R.id.rv_main);
        waitUntil(() -> plain.getAdapter() != null);
        assertEquals(6, plain.getAdapter().getItemCount());

        // Its ads load while a screen covers it: it shows its wallpapers when uncovered.
        activity.onBackPressed();
        activity.findViewById(R.id.wallpaperBtn).performClick();
        // Runs the pending transaction so current returns the new WallpapersFragment rather than
        // MainFragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment covered = current(activity);
        activity.getSupportFragmentManager().beginTransaction().hide(covered).commitNow();
        // The idle lets the loads finish while the fragment is hidden; once shown, its list must
        // have an adapter.
        idle();
        activity.getSupportFragmentManager().beginTransaction().show(covered).commitNow();
        assertNotNull(((RecyclerView) covered.getView().findViewById(R.id.rv_main)).getAdapter());
    }

    @Test
    public void heartBurstsThenOpensTheWidgetTutorial() throws Exception {
        final MainActivity activity = launchAndSettle();
        openWallpapers(activity);
        activity.findViewById(R.id.widgetInfo).performClick();
        // Two seconds of looper time let the heart animation end before the tutorial dialog, which
        // names the app, is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(context.getString(R.string.dialog_widget_tutorial, context.getString(R.string.app_name)),
                dialogText(latestDialog()));
    }

    @Test
    public void widgetListsTheStoredWallpapersAndItsTapOpensThatWallpapersPreview() throws Exception {
        launchMain(null);
        // The activity is launched first; the widget factory then reports six wallpapers.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WallpapersWidgetService.class)
                .onGetViewFactory(new Intent());
        factory.onCreate();
        assertEquals(6, factory.getCount());

        String url = server.url() + "img/wallpaper_2.png";
        // The touch broadcast with a wallpaper URL leads the application to start an activity with
        // wallpaper_full_res set to that URL, and launching with that intent opens
        // WallpaperPreviewFragment.
        context.sendBroadcast(new Intent(BaseConstants.TOUCH_ACTION).setClass(context, WallpapersWidgetProvider.class)
                .putExtra(BaseConstants.EXTRA_ITEM, url));
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, open.getStringExtra("wallpaper_full_res"));
        final MainActivity activity = launchMain(open);
        waitUntil(() -> current(activity) instanceof WallpaperPreviewFragment);
    }

    @Test
    public void backFromTheWidgetsPreviewReturnsToTheMainScreenWhereBackStepsAPage() throws Exception {
        // Launched straight into the preview; back returns to MainFragment, and a further back
        // leaves the pager on page 0 rather than leaving the app.
        final MainActivity activity = launchMain(new Intent(context, MainActivity.class)
                .putExtra("wallpaper_full_res", server.url() + "img/wallpaper_2.png"));
        waitUntil(() -> current(activity) instanceof WallpaperPreviewFragment);
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof MainFragment);
        activity.onBackPressed();
        idle();
        assertEquals(0, mainFragment(activity).viewPager.getCurrentItem());
    }

    @Test
    public void giftShowsTheShuffleDialogForThreeSecondsThenTheGiftInterstitial() throws Exception {
        MainActivity activity = launchAndSettle();
        activity.findViewById(R.id.giftButton).performClick();
        Dialog shuffle = latestDialog();
        // At 2990 ms the shuffle dialog still shows; 20 ms later it has closed and exactly one
        // more interstitial was shown, which puts the switch between 2990 and 3010 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2990));
        assertTrue(shuffle.isShowing());
        int shows = interstitialsShown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(shuffle.isShowing());
        assertEquals(shows + 1, interstitialsShown());
    }
}
