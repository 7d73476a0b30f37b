/*
 * Feeds a RecyclerView the wallpapers from the current server response, with native ad rows mixed
 * in. The constructor copies the wallpapers and, when ads apply, reads one frequency value. isAd,
 * wallpaperAt and getItemCount all derive the mixed layout from that number, so they must change
 * together. Wallpaper rows load thumbnails with Picasso; a tap shows the "btn_click_wp"
 * interstitial and opens the preview fragment with the full-size URL. Ad rows bind whatever native
 * ad the manager returns next.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.BannersEnabledResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.WallpaperResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallpaper thumbnails, with an ad row after every "ut_native_wp" frequency wallpapers when that
 * banner is enabled and the manager loaded native ads. Example: frequency 6 gives wallpapers at
 * 0-5, an ad at 6, wallpapers at 7-12. Each ad row shows the manager's next native ad.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int WALLPAPER_VIEW_TYPE = 0;

    private final Activity activity;
    private final NativeAdsManager adsManager;
    private final List<WallpaperResponse> wallpapers = new ArrayList<>();
    // Wallpapers between two ad rows; 0 means no ad rows.
    private int adFrequency;

    public RecyclerAdapter(Activity activity, NativeAdsManager adsManager) {
        this.activity = activity;
        this.adsManager = adsManager;
        ServerResponse response = Utils.currentResponse(activity);
        // With no response the list stays empty and adFrequency stays 0, so the adapter shows
        // nothing.
        if (response == null) return;
        if (response.wallpapers != null) {
            wallpapers.addAll(response.wallpapers);
        }
        // Only true when Global holds the response, so the entry is there to read. Without loaded
        // native ads, as when their load failed, there are no ad rows.
        if (Global.isBannerEnabled("ut_native_wp") && adsManager.isLoaded()) {
            // Takes the first entry with that name and a positive frequency. A zero or negative
            // frequency leaves ads off.
            for (BannersEnabledResponse banner : response.advertising.bannersEnabled) {
                if ("ut_native_wp".equals(banner.name) && banner.frequency > 0) {
                    adFrequency = banner.frequency;
                    break;
                }
            }
        }
    }

    private boolean isAd(int position) {
        // Ads fill every (frequency + 1)th position: frequency 6 puts them at 6, 13 and 20, since
        // (6 + 1) % 7 == 0.
        return adFrequency > 0 && (position + 1) % (adFrequency + 1) == 0;
    }

    private WallpaperResponse wallpaperAt(int position) {
        // Subtracts the ad rows before this position. With frequency 6, position 12 has 12 / 7 = 1
        // ad before it, so it shows wallpaper 11.
        return wallpapers.get(adFrequency > 0 ? position - position / (adFrequency + 1) : position);
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? BaseConstants.AD_VIEW_TYPE : WALLPAPER_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        int count = wallpapers.size();
        // Counts one ad after each full group. Thirteen wallpapers at frequency 6 give 13 + 2 = 15
        // rows: an ad at 13 and wallpaper 12 at 14, because wallpaperAt(14) is 14 - 2. Twelve
        // wallpapers give 14 rows, the last of them an ad.
        return adFrequency > 0 ? count + count / adFrequency : count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == BaseConstants.AD_VIEW_TYPE) {
            return new AdHolder(inflater.inflate(R.layout.wallpaper_row_ad, parent, false));
        }
        return new WallpaperHolder(inflater.inflate(R.layout.wallpaper_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type was chosen from getItemViewType, so a WallpaperHolder here always
        // matches a position where isAd is false.
        if (holder instanceof WallpaperHolder) {
            Picasso.with(activity).load(wallpaperAt(position).tmbUrl).into(((WallpaperHolder) holder).image);
        } else {
            ((AdHolder) holder).bind(adsManager.nextNativeAd());
        }
    }

    private class WallpaperHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        WallpaperHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.wallpaper_row_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row that is being removed or not yet laid out has no position, so the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // The adapter's activity must be a MainActivity, or this cast throws.
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.displayInterstitial("btn_click_wp");
            mainActivity.swapToFragment(BaseConstants.fragmentType.WALLPAPER_PREVIEW_FRAGMENT,
                    wallpaperAt(position).imgUrl, null, -1, -1);
        }
    }

    /**
     * A native ad from the manager, bound as the main screen's native card binds its ad.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {
        final TextView title, description;
        final Button callToAction;

        AdHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.native_ad_title);
            description = (TextView) itemView.findViewById(R.id.native_ad_description);
            callToAction = (Button) itemView.findViewById(R.id.native_ad_call_to_action);
        }

        void bind(NativeAd nativeAd) {
            title.setText(nativeAd.getAdTitle());
            description.setText(nativeAd.getAdBody());
            callToAction.setText(nativeAd.getAdCallToAction());
            // Registers the whole row with the ad, so taps anywhere on it count as ad clicks.
            nativeAd.registerViewForInteraction(itemView);
        }
    }

    /**
     * An ImageView as tall as it is wide.
     */
    public static class SquareImageView extends ImageView {
        public SquareImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the measured height follow the
            // width, so cells stay square at any column width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
