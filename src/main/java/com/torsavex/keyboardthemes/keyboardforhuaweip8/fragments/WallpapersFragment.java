/*
 * Shows a two-column wallpaper grid with native ads mixed in. onCreateView starts loading the ads,
 * and onViewCreated binds the content, progress and grid views. The ads callback then creates the
 * adapter with the ads manager. Tapping the favorite icon fills it, plays a burst on the tapped
 * view and shows the widget tutorial when the animation ends.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.Dialogs;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.RippleBackground;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.SmallBang;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.SmallBangListener;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.wallpapers.RecyclerAdapter;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/**
 * The wallpaper grid gets its adapter only after ad loading succeeds or fails, also while the
 * fragment is hidden. setRecyclerAdapter then shows the content and hides the progress bar.
 */
public class WallpapersFragment extends Fragment implements NativeAdsManager.Listener {

    /**
     * Null until setRecyclerAdapter runs, and the span lookup reads it, so the lookup is installed
     * only after the adapter exists.
     */
    RecyclerAdapter recyclerAdapter;
    private ImageView widgetInfo;
    private SmallBang smallBang;
    private RecyclerView recyclerView;
    private GridLayoutManager mGridLayoutManager;
    private ProgressBar loadingWallpapersProgress;
    private RelativeLayout wallpapersContent;
    private NativeAdsManager adsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallpapers, container, false);
        smallBang = SmallBang.attach2Window(getActivity());
        widgetInfo = (ImageView) v.findViewById(R.id.widgetInfo);
        widgetInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(v);
            }
        });
        // The third argument asks for up to two ads. The listener is set before loadAds so neither
        // callback is missed.
        adsManager = new NativeAdsManager(getActivity(), "YOUR_FB_PLACEMENT_ID", 2);
        adsManager.setListener(this);
        adsManager.loadAds();
        return v;
    }

    public void like(final View view) {
        // The icon switches to the filled image on every tap and is never switched back here.
        widgetInfo.setImageResource(R.mipmap.ic_favorite_full);
        smallBang.bang(view);
        // Each tap installs a fresh listener, replacing the previous one, so one tutorial follows
        // the latest animation.
        smallBang.setmListener(new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                Dialogs.showWidgetTutorial(getActivity());
            }
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RippleBackground) view.findViewById(R.id.content)).startRippleAnimation();
        wallpapersContent = (RelativeLayout) view.findViewById(R.id.wallpapersContent);
        loadingWallpapersProgress = (ProgressBar) view.findViewById(R.id.loadingWallpapersProgress);
        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        // The span count of 2 must match the full-row span returned for ads in getSpanSize.
        // Changing one without the other breaks the ad rows.
        mGridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_main);
        // Tells RecyclerView that item changes do not change its own size, which lets it skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mGridLayoutManager);
    }

    public void customOnPause() {
    }

    public void customOnResume() {
        // Screen analytics are sent only while the fragment is visible.
        if (isVisible()) {
            Log.v("screen_log", "Wallpaper_List_Screen");
            AnalyticsUtil.getInstance().sendScreen("Wallpaper_List_Screen");
        }
    }

    @Override
    public void onAdsLoaded() {
        // Any live view takes the adapter, visible or not: nothing in this fragment attaches it
        // later.
        if (getView() != null) {
            setRecyclerAdapter();
        }
    }

    @Override
    public void onAdError(AdError adError) {
        if (getView() != null) {
            // An ad error still builds the adapter with the same manager, so the grid is shown
            // whether or not ads arrived.
            setRecyclerAdapter();
        }
    }

    public void setRecyclerAdapter() {
        wallpapersContent.setVisibility(View.VISIBLE);
        loadingWallpapersProgress.setVisibility(View.GONE);
        // Each call builds a new adapter. The span lookup below reads whichever adapter the field
        // holds at layout time.
        recyclerAdapter = new RecyclerAdapter(getActivity(), adsManager);
        recyclerView.setAdapter(recyclerAdapter);
        // The ad view type spans both columns, and everything else spans one. Example: items 0–3
        // fill two rows, and an ad at position 4 takes the third row alone.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ad items span the full row
                return recyclerAdapter.getItemViewType(position) == BaseConstants.AD_VIEW_TYPE ? 2 : 1;
            }
        });
    }
}
