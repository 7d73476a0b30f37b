/*
 * Inflates the apply-theme layout and runs an auto-scrolling carousel of promoted themes in an
 * AutoScrollViewPager. onViewCreated computes a page size into static fields and finds the pager,
 * so startCarousel only works after that point. startCarousel builds one CarouselAdapter from the
 * server response cached in shared preferences and configures the pager. onActivityCreated calls
 * it itself only when MainActivity reports coming from the wallpaper source. reloadCarouselAdapter
 * later swaps in a new list, rebuilt through Utils.newPrt with the "carousel_cover" experiment,
 * and refreshes the adapter it finds.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.Experiment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.store.AutoScrollViewPager;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.store.CarouselAdapter;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class BaseApplyThemePage extends Fragment implements View.OnClickListener {
    private AutoScrollViewPager pager;
    private CarouselAdapter carouselAdapter;
    /**
     * Public and static so they can be read without an instance; overwritten each time a view is
     * created.
     */
    public static int imageWidth, imageHeight;
    /**
     * Read by onPageSelected and handed to the adapter; loadPromotedThemesResponse replaces it
     * with a new list rather than filling it.
     */
    List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<>();
    /**
     * Kept so the listener is created and added to the pager only once per view.
     */
    private ViewPager.OnPageChangeListener onCarouselPageChangeListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apply_theme_page_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateCarouselImageSize();
        // onDestroyView nulls the pager, so each new view does a fresh lookup here.
        if (pager == null)
            pager = (AutoScrollViewPager) view.findViewById(R.id.viewPagerApplyTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainActivity mainActivity = (MainActivity) getActivity();
        // Otherwise the carousel is not started from this callback.
        if (mainActivity.comingFromWallpaperSource())
            startCarousel(mainActivity);
    }

    private void generateCarouselImageSize() {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        // The division happens before subtracting 160 dp; for example 1920 px tall at density 3
        // gives 960 - 480 = 480 px high and 960 px wide, so the image is always twice as wide as
        // it is high.
        imageHeight = (int) ((metrics.heightPixels / 2) - (160 * metrics.density));
        imageWidth = imageHeight * 2;
    }

    public void reloadCarouselAdapter(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager nativeAd) {
        // A no-op until startCarousel has built an adapter.
        if (carouselAdapter != null) {
            loadPromotedThemesResponse(promotedThemesResponses);
            carouselAdapter.setPromotedThemesResponses(this.promotedThemesResponses, nativeAd);
            carouselAdapter.notifyDataSetChanged();
        }
    }

    public void startCarousel(FragmentActivity activity) {
        if (pager != null) {
            // themesAvailable also loads the list as a side effect, and setCarouselAdapter below
            // runs even when no adapter could be built.
            if (carouselAdapter == null && themesAvailable(activity)) {
                carouselAdapter = new CarouselAdapter(activity.getSupportFragmentManager(), promotedThemesResponses);
            }
            setCarouselAdapter(activity);
        }
    }

    private void loadPromotedThemesResponse(List<PromotedThemesResponse> promotedThemesResponses) {
        Experiment carouselExperiment = Experiments.getInstance().getExperiment("carousel_cover");
        if (carouselExperiment != null) Log.d("Experiments", carouselExperiment.value);
        // Utils.newPrt builds the list shown from the raw server list and the experiment, which
        // may be null.
        this.promotedThemesResponses = Utils.newPrt((MainActivity) getActivity(),
                promotedThemesResponses, carouselExperiment);
    }

    public void resetViewPagerOrder() {
        // Jumps back to the first page without animating.
        if (pager != null) pager.setCurrentItem(0, false);
    }

    private void setCarouselAdapter(FragmentActivity activity) {
        pager.setAdapter(carouselAdapter);
        // Auto-scroll starts with a 5000 interval; automatic moves are stretched by a duration
        // factor of 20, while swipes keep factor 1.
        pager.startAutoScroll(5000);
        pager.setAutoScrollDurationFactor(20);
        pager.setSwipeScrollDurationFactor(1);
        pager.setBorderAnimation(true);
        pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_NONE);
        // onDestroyView clears this field, so each new pager gets its own listener.
        if (onCarouselPageChangeListener == null) {
            onCarouselPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    BaseMainFragment mainFragment = (BaseMainFragment) getParentFragment();
                    // Views are counted only while the parent shows the apply-theme page, and the
                    // size check keeps get() inside the list.
                    if (mainFragment.isApplyThemePage()) {
                        if (promotedThemesResponses.size() > position) {
                            PromotedThemesResponse promotedThemesResponse = promotedThemesResponses.get(position);
                            Experiment carouselExperiment = Experiments.getInstance().getExperiment("carousel_cover");
                            if (carouselExperiment != null) {
                                // A view is counted for "carousel_cover" only when the selected
                                // theme's package equals the experiment's package_name attribute.
                                if (carouselExperiment.getAttribute("package_name").equals(promotedThemesResponse.package_name)) {
                                    Experiments.getInstance().trackView("carousel_cover");
                                }
                            }
                            Log.d("Experiment", "Scrolled to " + promotedThemesResponse.package_name);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            pager.addOnPageChangeListener(onCarouselPageChangeListener);
        }

        if (promotedThemesResponses != null && promotedThemesResponses.size() > 0) {
            pager.setCurrentItem(0);
            // Keeps every page loaded offscreen; with five themes the limit is 5.
            pager.setOffscreenPageLimit(promotedThemesResponses.size());
        }

        pager.setPageMargin((int) activity.getResources().getDimension(R.dimen.carousel_item_margin));
    }

    private boolean themesAvailable(Context context) {
        ServerResponse response = Utils.readServerResponseFromSharedPref(context);
        // Returns false when nothing is cached or the cached response has no promoted list.
        if (response == null || response.promoted == null) return false;

        loadPromotedThemesResponse(response.promoted);
        return true;
    }

    /**
     * Asks Utils.generateRandomPositionsAds for two positions between 1 and size - 1 and inserts
     * the same placeholder, marked by preview_image "ad", at each.
     */
    private void insertAds(ServerResponse response) {
        PromotedThemesResponse advertSlot = new PromotedThemesResponse();
        advertSlot.preview_image = "ad";
        List<Integer> adPositions =
                Utils.generateRandomPositionsAds(1, response.promoted.size() - 1, 2);
        promotedThemesResponses.add(adPositions.get(0), advertSlot);
        // The first insert shifts later elements right by one before this index is applied.
        promotedThemesResponses.add(adPositions.get(1), advertSlot);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list, adapter, pager and its listener so the next view rebuilds the carousel
        // from scratch.
        promotedThemesResponses.clear();
        carouselAdapter = null;
        pager = null;
        onCarouselPageChangeListener = null;
    }

    /**
     * Empty here; ApplyThemePage overrides it to handle its buttons.
     */
    @Override
    public void onClick(View v) {

    }
}
