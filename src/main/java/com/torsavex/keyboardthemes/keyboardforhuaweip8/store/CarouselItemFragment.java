/*
 * Builds one carousel page from three string arguments that newInstance packs into the fragment's
 * Bundle, so the page can be rebuilt when the framework recreates it. onCreateView shows either
 * the launcher icon with the more-themes text, for a null package, or the cover loaded by Picasso
 * with the theme name. onClick stores the chosen package on MainActivity and counts a click for
 * the carousel_cover experiment when its package matches. It then either shows an interstitial for
 * the action or opens the store at once.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.Experiment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

/**
 * A carousel page: a promoted theme's cover and name, or, without a package, the empty carousel.
 * A tap leads to the theme's store page, after an interstitial when the action's is on and one is
 * ready.
 */
public class CarouselItemFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PACKAGE = "package";
    private static final String ARG_NAME = "name";
    private static final String ARG_COVER = "cover";

    /**
     * Arguments travel through setArguments rather than fields so they are restored with the
     * fragment; any of the three may be null.
     */
    public static CarouselItemFragment newInstance(String packageName, String name, String coverUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_PACKAGE, packageName);
        args.putString(ARG_NAME, name);
        args.putString(ARG_COVER, coverUrl);
        CarouselItemFragment fragment = new CarouselItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carousel_item, container, false);
        ImageView cover = (ImageView) view.findViewById(R.id.carousel_item_cover);
        TextView name = (TextView) view.findViewById(R.id.carousel_item_name);
        // A null package marks the placeholder page the adapter builds for an empty list; the name
        // and cover arguments are then null too and are not read.
        if (getArguments().getString(ARG_PACKAGE) == null) {
            cover.setImageResource(R.mipmap.ic_launcher);
            name.setText(R.string.more_themes);
        } else {
            // Picasso loads the cover asynchronously into the ImageView, so the view is returned
            // before the image arrives.
            Picasso.with(getActivity()).load(getArguments().getString(ARG_COVER)).into(cover);
            name.setText(getArguments().getString(ARG_NAME));
        }
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The host must be MainActivity, whose fields and methods are used below.
        MainActivity activity = (MainActivity) getActivity();
        String packageName = getArguments().getString(ARG_PACKAGE);
        String action = "click_carousel_item";
        // The placeholder page falls back to this app's own package and its own action name, so
        // the store opens on this app's listing and the interstitial toggle is looked up under
        // empty_carousel.
        if (packageName == null) {
            packageName = activity.getPackageName();
            action = "empty_carousel";
        }
        // Stored before the branch below, so it is set whether the interstitial is shown or the
        // store opens directly.
        activity.carouselPackage = packageName;
        Experiment carouselExperiment = Experiments.getInstance().getExperiment("carousel_cover");
        // The click counts only when the tapped package equals the experiment's package_name
        // attribute; with package_name x.y, a tap on x.y counts and a tap on a.b does not. A null
        // attribute just makes equals return false.
        if (carouselExperiment != null && packageName.equals(carouselExperiment.getAttribute("package_name"))) {
            Experiments.getInstance().trackClick("carousel_cover");
        }
        // MainActivity$6 opens the store for these actions once the interstitial closes. With the
        // action's interstitial off, or none ready, the store opens at once.
        InterstitialToogleResponse interstitial = Global.getInterstitialOnObject(action);
        // All three must hold: an ad ready, a toggle entry with this action's name, and that entry
        // enabled. Global returns null when the server response or its interstitial list is
        // missing, which also sends the tap straight to the store.
        if (activity.mTMEAdvertising.oneReady() && interstitial != null && interstitial.enabled) {
            activity.displayInterstitial(action);
        } else {
            Utils.openStore(packageName, activity);
        }
    }
}
