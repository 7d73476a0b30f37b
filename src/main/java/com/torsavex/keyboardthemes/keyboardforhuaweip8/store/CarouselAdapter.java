/*
 * Feeds a pager with one CarouselItemFragment per promoted theme, passing each theme's package,
 * name and preview image as page arguments. When the list is empty it still reports one page,
 * built with all-null arguments, which the fragment shows as the empty carousel.
 * setPromotedThemesResponses swaps the list in place, and because getItemPosition answers
 * POSITION_NONE, a following notifyDataSetChanged drops and recreates every page.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.facebook.ads.NativeAdsManager;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;

import java.util.List;

/**
 * One carousel page per promoted theme, or a single "more themes" page when there are none.
 */
public class CarouselAdapter extends FragmentStatePagerAdapter {
    /**
     * Must not be null: getItem and getCount call methods on it without a check.
     */
    private List<PromotedThemesResponse> promotedThemesResponses;
    private NativeAdsManager nativeAdsManager;

    public CarouselAdapter(FragmentManager fm, List<PromotedThemesResponse> promotedThemesResponses) {
        super(fm);
        this.promotedThemesResponses = promotedThemesResponses;
    }

    /**
     * Only replaces the references and does not notify the pager, so the caller must call
     * notifyDataSetChanged to see the new list.
     */
    public void setPromotedThemesResponses(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager nativeAdsManager) {
        this.promotedThemesResponses = promotedThemesResponses;
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public Fragment getItem(int position) {
        if (promotedThemesResponses.isEmpty()) {
            return CarouselItemFragment.newInstance(null, null, null);
        }
        PromotedThemesResponse theme = promotedThemesResponses.get(position);
        return CarouselItemFragment.newInstance(theme.package_name, theme.name, theme.preview_image);
    }

    @Override
    public int getCount() {
        // Never below 1, so an empty list still yields the single placeholder page; for example 3
        // themes give 3 pages and 0 themes give 1.
        return Math.max(1, promotedThemesResponses.size());
    }

    // Every page is rebuilt on notifyDataSetChanged, since the list may have been replaced.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
