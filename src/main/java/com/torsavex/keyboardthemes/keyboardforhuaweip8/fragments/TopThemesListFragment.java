/*
 * Shows the promoted themes from the current settings as a vertical list of rows, each with a
 * cover image and a name. A tap on a row shows the theme-store interstitial and opens the theme's
 * store page. The list is read once when the view is made and held by the adapter, so settings
 * that change later appear only when the view is made again.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the promoted themes (cover and name); a tap opens the theme's store page.
 */
public class TopThemesListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_themes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Never null. With no settings or no promoted entry the list is empty, and the adapter
        // then shows no rows.
        final List<PromotedThemesResponse> themes = loadPromotedThemes();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_top_themes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_theme_row, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row. The row's views are looked up again on each bind.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final PromotedThemesResponse theme = themes.get(position);
                ImageView cover = (ImageView) holder.itemView.findViewById(R.id.top_theme_cover);
                // Picasso loads the cover in the background and sets it on the ImageView. A
                // recycled row's new request takes the place of the old one for that view.
                Picasso.with(getActivity()).load(theme.preview_image).into(cover);
                ((TextView) holder.itemView.findViewById(R.id.top_theme_name)).setText(theme.name);
                // The listener is replaced on each bind, so a recycled row opens the theme it now
                // shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).displayInterstitial("click_item_theme_store");
                        Utils.openStore(theme.package_name, getActivity());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return themes.size();
            }
        });
    }

    // The live response first, else the stored one; no themes without either.
    private List<PromotedThemesResponse> loadPromotedThemes() {
        ServerResponse response = Utils.currentResponse(getActivity());
        if (response == null || response.promoted == null) {
            return new ArrayList<>();
        }
        return response.promoted;
    }

    public void customOnResume() {
        // isVisible is false while another screen hides this one, so the screen is reported only
        // while it is on top.
        if (isVisible()) {
            Log.v("screen_log", "Top_Themes_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_Screen");
        }
    }
}
