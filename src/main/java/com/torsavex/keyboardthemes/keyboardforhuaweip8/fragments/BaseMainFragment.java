/*
 * Runs the main screen: a ViewPager of pages plus its native and banner ads. The page list is the
 * welcome page, then any pages a subclass adds in addCustomFragments, then the apply-theme page.
 * The lifecycle order matters. onViewCreated looks up the views, and onActivityCreated sets
 * activity and builds the pager. The page checks and ad callbacks depend on viewPagerAdapter and
 * activity existing by then. Selecting a page sends analytics and sets the title, toasts and
 * native-ad visibility. Ads fall back from a Facebook native ad to an AdMob express ad, and from a
 * Facebook banner to an AdMob banner.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.ApplyUtils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.AwesomeIndicator;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.Dialogs;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.ViewPagerAdapter;
import com.facebook.ads.MediaView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainFragment extends Fragment {
    Button nativeAdCallToAction;
    ImageView adIcon;
    AdChoicesView adChoicesView;
    AdView bannerAdmob;
    LinearLayout bannerLayout;
    com.facebook.ads.AdView bannerFacebook;
    MediaView mediaView;
    /**
     * Set true only when the AdMob express fallback fails to load. From then on, every page
     * selection hides the ad card.
     */
    boolean nativeError;
    NativeAd nativeAd;
    TextView adTitle, adSubtitle;
    MainActivity activity;
    public ViewPagerAdapter viewPagerAdapter;
    public BaseApplyThemePage applyThemePage;
    public ViewPager viewPager;
    public AwesomeIndicator awesomeIndicator;
    private NativeExpressAdView nativeExpressAdView;
    RelativeLayout mInnerCardLayout;
    /**
     * Counts clicks on the current Facebook native ad. It is reset to 0 when a fresh ad is
     * requested.
     */
    int nativeAdCounter;
    CardView adLayout;
    public InputMethodManager imeManager;
    LinearLayout adChoiceLayout;
    /**
     * Built by initViewPager in this order: welcome page, custom pages, apply-theme page.
     */
    public ArrayList<Fragment> pages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_main_fragment, container, false);
        // Empty hook here for subclasses. It runs before onViewCreated, so the view fields are
        // still null at this point.
        initializeObserver();
        // Only shows a warning dialog. The view is returned either way.
        if (!Utils.haveNetworkConnection(getActivity())) {
            Dialogs.showNoInternetConnectionDialog(getActivity());
        }
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        awesomeIndicator = (AwesomeIndicator) view.findViewById(R.id.viewpagerindicator);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // getContext is overridden below to return the application context.
        imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        adLayout = (CardView) view.findViewById(R.id.ad_layout);
        adIcon = (ImageView) view.findViewById(R.id.native_ad_icon);
        adTitle = (TextView) view.findViewById(R.id.native_ad_title);
        adSubtitle = (TextView) view.findViewById(R.id.native_ad_description);
        mediaView = (MediaView) view.findViewById(R.id.native_ad_media);
        adChoiceLayout = (LinearLayout) view.findViewById(R.id.adChoice_layout);
        nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
        mInnerCardLayout = (RelativeLayout) view.findViewById(R.id.card_inner_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        initViewPager();
        if (activity.comingFromPlayStore()) {
            // getCount is one past the last index, and ViewPager clamps it to the last page. For
            // example, with 4 pages it lands on item 3, the apply-theme page.
            setCurrentViewPagerItem(viewPagerAdapter.getCount());
            applyTheme("installed");
        }
        // Checked independently of the store check, so if both hold, wallpaper navigation runs
        // after applyTheme.
        if (activity.comingFromWallpaperSource()) {
            goToWallpapersFragment();
        }
    }


    public void goToWallpapersFragment() {
        // Uses the same clamping to move to the last page before swapping in a wallpaper fragment.
        viewPager.setCurrentItem(viewPagerAdapter.getCount());
        // The full-resolution URL extra opens the preview fragment directly. Without it, the
        // wallpaper list is shown.
        if (activity.getIntent().hasExtra("wallpaper_full_res")) {
            String url = activity.getIntent().getStringExtra("wallpaper_full_res");
            activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT, url, null, -1, -1);
        } else {
            activity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
        }
    }

    /**
     * Gives the application context rather than the activity. It throws NullPointerException once
     * the fragment is detached and getActivity is null.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    public void setCurrentViewPagerItem(int pos) {
        viewPager.setCurrentItem(pos);
    }

    /**
     * Releases the Facebook banner if one was created.
     */
    public void customOnDestroy() {
        if (bannerFacebook != null) {
            bannerFacebook.destroy();
        }
    }

    /**
     * Returns true only on the first page when the theme is activated, after asking the host for
     * the exit interstitial. On any later page it steps back one page, for example from 2 to 1,
     * and returns false.
     */
    public boolean customOnBackPressed() {
        boolean goToStorePage = false;
        // The not-activated dialog on the font page is shown in addition to the step back below.
        if (isCustomFontPage() && !ApplyUtils.isThemeActivated(getActivity())) {
            Dialogs.showKeyboardNotActivatedDialog(getActivity(), viewPager);
        }
        if (viewPager.getCurrentItem() == 0) {
            if (!ApplyUtils.isThemeActivated(getActivity())) {
                Dialogs.showExitDialog(getActivity());
            } else {
                ((MainActivity) getActivity()).displayInterstitial("exit");
                goToStorePage = true;
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        return goToStorePage;
    }

    /**
     * Plays a single 2-second hint animation. It runs only when enabled globally, on the first
     * page, and while the theme is not activated.
     */
    public void initMovingHand() {
        if (Global.isMovingHandEnabled() && viewPager.getCurrentItem() == 0) {
            if (getView() != null && !ApplyUtils.isThemeActivated(getActivity())) {
                final ImageView view = (ImageView) getView().findViewById(R.id.movingHand);
                view.bringToFront();
                AnimatorSet set = new AnimatorSet();
                // The three animators run together: the view swings 10 to -10 to 0 degrees, slides
                // from 500 px to 0 then 100, and fades 0.4 to 1 to 0.
                ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 10, -10, 0);
                ObjectAnimator transiationX = ObjectAnimator.ofFloat(view, "translationX", 500, 0, 100);
                ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1, 0);
                set.playTogether(rotate, transiationX, fade);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator anim) {
                        // The hand is visible only while the animation runs and is hidden again at
                        // its end.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator anim) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator anim) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator anim) {

                    }
                });
                set.setDuration(2000);
                set.start();
            }
        }

    }

    /**
     * Rebuilds the page list and adapter on every call. It also stores the result of
     * checkIfRequiredApp in a static MainActivity field.
     */
    public void initViewPager() {
        // Relies on imeManager, which onViewCreated sets.
        MainActivity.isGoPreparedFromTheBeginning = ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, false, null);
        applyThemePage = new ApplyThemePage();
        pages = new ArrayList<>();
        pages.add(new WelcomePage());
        // Subclass pages go between the welcome page and the apply-theme page.
        addCustomFragments();
        pages.add(applyThemePage);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(viewPagerAdapter);
        awesomeIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs first on every selection. The branches below can still override it; for
                // example, the apply-theme page always hides the ad.
                if (nativeError) {
                    hideNativeAd();
                } else {
                    showNativeAd();
                }
                // The page checks read the pager's current item, not the position argument.
                if (isWelcomePage()) {
                    Log.v("screen_log", "Welcome_Screen");
                    AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
                    setTitle(R.string.app_name);
                    initMovingHand();
                } else if (isApplyThemePage()) {
                    hideNativeAd();
                    Experiments.getInstance().trackView("apply_button");
                    Experiments.getInstance().trackView("dynamic_button");
                    Log.v("screen_log", "ApplyTheme_Screen");
                    AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
                    setTitle(R.string.zzctapplythemetitle);
                    // On the apply-theme page, resets its pager order, starts the carousel and
                    // requests an interstitial.
                    applyThemePage.resetViewPagerOrder();
                    applyThemePage.startCarousel(getActivity());
                    activity.displayInterstitial("ut_swype_to_menu");
                } else if (isCustomizationPage()) {
                    if (isCustomFontPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
                        setTitle(R.string.zzctcustomfonttitle);
                        // Item 1 is the first page after the welcome page. Only there, with the
                        // theme activated, is the toast text replaced; otherwise the toast shows
                        // its existing text.
                        if (ApplyUtils.isThemeActivated(getActivity()) && viewPager.getCurrentItem() == 1) {
                            ((TextView) ((MainActivity) getActivity()).topToast.findViewById(R.id.toast)).setText(getString(R.string.txt_install_clicktochange));
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        } else {
                            Dialogs.showToast(getContext(), ((MainActivity) getActivity()).topToast, 300, 1700);
                        }
                    }
                    // The three checks are separate ifs, but each page class matches at most one
                    // of them.
                    if (isCustomSoundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
                        setTitle(R.string.zzctcustomsoundstitle);
                    }
                    if (isCustomBackgroundPage()) {
                        AnalyticsUtil.getInstance().sendScreen("Background_Screen");
                        setTitle(R.string.zzctcustombackgroundtitle);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Looks up the title through resources and sets it on the host activity.
     */
    final void setTitle(int stringID) {
        getActivity().setTitle(getResources().getString(stringID));
    }

    /**
     * Implemented by subclasses. onActivityCreated passes the mode "installed" and ignores the
     * result.
     */
    public abstract boolean applyTheme(String mode);

    /**
     * Does nothing before initViewPager has created applyThemePage.
     */
    public void handleCarouselStore(List<PromotedThemesResponse> list, NativeAdsManager nativeAd) {
        if (applyThemePage != null) {
            applyThemePage.reloadCarouselAdapter(list, nativeAd);
            applyThemePage.startCarousel(getActivity());
        }
    }

    /**
     * Compares Class.toString strings ("class " plus the full name), so only the exact classes
     * match. A subclass of CustomFontPage would not count.
     */
    final boolean isCustomizationPage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(CustomFontPage.class.toString()) || pageClassName.equals(CustomSoundPage.class.toString()) || pageClassName.equals(CustomBackgroundPage.class.toString()));
    }

    final boolean isCustomFontPage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(CustomFontPage.class.toString()));
    }

    final boolean isCustomSoundPage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(CustomSoundPage.class.toString()));
    }

    final boolean isCustomBackgroundPage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(CustomBackgroundPage.class.toString()));
    }

    final boolean isWelcomePage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(WelcomePage.class.toString()));
    }

    public boolean isApplyThemePage() {
        String pageClassName = viewPagerAdapter.getItem(viewPager.getCurrentItem()).getClass().toString();
        return (pageClassName.equals(ApplyThemePage.class.toString()));
    }


    public void initializeObserver() {

    }

    public void addCustomFragments() {

    }

    public void customOnPause() {
    }

    /**
     * Re-sends the current page's screen event only while the fragment is visible. Unlike
     * onPageSelected, it leaves the title and ads alone.
     */
    public void customOnResume() {
        if (isVisible()) {
            if (isWelcomePage()) {
                Log.v("screen_log", "Welcome_Screen");
                AnalyticsUtil.getInstance().sendScreen("Welcome_Screen");
            }
            if (isCustomFontPage()) {
                Log.v("screen_log", "Fonts_Screen");
                AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
            }
            if (isCustomSoundPage()) {
                Log.v("screen_log", "Sounds_Screen");
                AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
            }
            if (isCustomBackgroundPage()) {
                Log.v("screen_log", "Background_Screen");
                AnalyticsUtil.getInstance().sendScreen("Background_Screen");
            }
            if (isApplyThemePage()) {
                Log.v("screen_log", "ApplyTheme_Screen");
                AnalyticsUtil.getInstance().sendScreen("ApplyTheme_Screen");
            }
        }

    }


    /**
     * Records the start time in a static field for the load-time metric. A new Facebook ad is
     * built only when nativeAd is null; if the native menu slot is disabled, the card is hidden
     * instead.
     */
    public void customInitNativeAd() {
        MainActivity.nativeAdInitTime = System.currentTimeMillis();
        if (nativeAd == null) {
            if (Global.isBannerEnabled("ut_native_menu")) {
                nativeAd = new NativeAd(getActivity(), BaseConstants.FACEBOOK_NATIVE_AD_ACTIVITY);
                nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // On a Facebook failure, falls back to the AdMob express ad and hides the
                        // Facebook content layout.
                        customInitExpressNative();
                        mInnerCardLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is hidden when coming from the store or on the apply-theme page.
                        // It is still filled in so it is ready when shown later.
                        if (((activity != null ) && activity.comingFromPlayStore()) || isApplyThemePage()) {
                            hideNativeAd();
                        } else {
                            showNativeAd();
                        }
                        String title = nativeAd.getAdTitle();
                        String description = nativeAd.getAdBody();
                        NativeAd.Image icon = nativeAd.getAdIcon();
                        if (icon != null)
                            NativeAd.downloadAndDisplayImage(icon, adIcon);
                        adTitle.setText(title);
                        adSubtitle.setText(description);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        mediaView.setNativeAd(nativeAd);
                        // The AdChoices view is created once and inserted at index 0. Later ads
                        // reuse it.
                        if (adChoicesView == null) {
                            adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                            adChoiceLayout.addView(adChoicesView, 0);
                        }
                        // The server flag limits the clickable area to the call-to-action button
                        // instead of the whole card.
                        if (Global.getServerResponse().disableMainNativeFullClick) {
                            nativeAd.registerViewForInteraction(nativeAdCallToAction);
                        } else {
                            nativeAd.registerViewForInteraction(adLayout);
                        }
                        // Milliseconds since customInitNativeAd ran. For example, a start at 1000
                        // and a load at 1850 gives 850.
                        long nativeLoadTime = System.currentTimeMillis() - MainActivity.nativeAdInitTime;
                        Log.v("time_log", "Load_Time_Native_Ad " + nativeLoadTime);
                        AnalyticsUtil.getInstance().sendTimeEvent("Load_Time_Native_Ad", nativeLoadTime);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // after a few clicks a fresh native ad is requested
                        if (nativeAdCounter > 1) {
                            // Must be cleared first, because customInitNativeAd only builds an ad
                            // when nativeAd is null.
                            nativeAd = null;
                            customInitNativeAd();
                            nativeAdCounter = 0;
                        } else
                            nativeAdCounter++;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });
                // MediaCacheFlag.ALL asks the SDK to cache the ad's media as well.
                nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
            } else {
                if (adLayout != null) {
                    adLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing until onActivityCreated has set activity.
     */
    public void customInitExpressNative() {
        if (activity != null) {
            nativeExpressAdView = new NativeExpressAdView(activity);
            // Requests a 300 by 150 dp express ad.
            nativeExpressAdView.setAdSize(new AdSize(300, 150));
            nativeExpressAdView.setAdUnitId(BaseConstants.ADMOB_NATIVE_ID);
            nativeExpressAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    hideNativeAd();
                    // Makes later page selections hide the card as well.
                    nativeError = true;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // On success it shows the card, hides the Facebook inner layout and shows the
                    // express view, except on the apply-theme page.
                    if (!isApplyThemePage()) {
                        showNativeAd();
                        showExpressNativeAd();
                    }
                }
            });
            adLayout.addView(nativeExpressAdView);
            // Makes the card background transparent so only the express ad's own content shows.
            adLayout.setCardBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            AdRequest request = new AdRequest.Builder().build();
            nativeExpressAdView.loadAd(request);
        }
    }

    final void showNativeAd() {
        // The card is shown only when the remote config enables the native menu slot.
        if (Global.isBannerEnabled("ut_native_menu") && adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    final void hideNativeAd() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    final void showExpressNativeAd() {
        if (mInnerCardLayout != null) {
            mInnerCardLayout.setVisibility(View.GONE);
        }
        if (nativeExpressAdView != null) {
            nativeExpressAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a banner once, and only on screens not classed as small and only if bannerLayout is
     * found. Facebook is preferred when enabled and MainActivity.withFacebook is set; otherwise
     * AdMob is used.
     */
    public void customInitBanner() {
        // The mask isolates the screen-size bits of screenLayout before the comparison.
        if (((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL)) {
            if (bannerFacebook == null && bannerAdmob == null) {
                if (getView() != null) {
                    bannerLayout = (LinearLayout) getView().findViewById(R.id.bannerLayout);
                }
                if (bannerLayout != null) {
                    if (Global.isSmallBannerEnabled("facebook") && MainActivity.withFacebook) {
                        loadFacebookBanner();
                    } else if (Global.isSmallBannerEnabled("admob")) {
                        loadAdMobBanner();
                    }
                }
            }
        }
    }

    final void loadAdMobBanner() {
        bannerAdmob = new AdView(getActivity());
        bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        bannerAdmob.setAdSize(AdSize.BANNER);
        AdRequest request = new AdRequest.Builder().build();
        bannerAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears the layout first so it holds only the newly loaded banner.
                bannerLayout.removeAllViews();
                if (bannerAdmob != null) {
                    bannerLayout.addView(bannerAdmob);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        bannerAdmob.loadAd(request);
    }

    /**
     * On error it falls back to AdMob. bannerFacebook stays non-null, so customInitBanner will not
     * try again.
     */
    private void loadFacebookBanner() {
        bannerFacebook = new com.facebook.ads.AdView(getActivity(), BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerFacebook.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Skips the fallback once the fragment is detached, since the AdMob view needs the
                // activity.
                if (getActivity() != null) {
                    if (Global.isSmallBannerEnabled("admob")) {
                        loadAdMobBanner();
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Replaces any existing child with the loaded Facebook banner.
                bannerLayout.removeAllViews();
                bannerLayout.addView(bannerFacebook);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        bannerFacebook.loadAd();
    }

}
