/*
 * Drives the apply-theme screen's buttons on top of the carousel that BaseApplyThemePage builds.
 * onViewCreated binds four buttons to this fragment's onClick, labels the dynamic button from the
 * ButtonResponse held by Global, and starts a shimmer on it. onResume then lets experiment values
 * replace the apply and dynamic labels. onClick routes by view id: apply goes to the parent
 * BaseMainFragment, the dynamic button to an interstitial, a screenshot preview or its target,
 * wallpaper to a fragment swap, and more themes to an interstitial or the more-apps screen. The
 * static dynamicButton lets updateDynamicButton relabel the live view from outside any instance.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ButtonResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Experiments;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.Dialogs;
import com.google.android.gms.plus.PlusOneButton;
import com.romainpiel.shimmer.ShimmerButton;
import com.romainpiel.shimmer.Shimmer;

public class ApplyThemePage extends BaseApplyThemePage {
    Button applyThemeBtn;
    /**
     * This is static so updateDynamicButton can relabel it without an instance. It holds the view
     * of the live page, and is cleared when that view is destroyed.
     */
    public static ShimmerButton dynamicButton;
    Button moreThemes;
    Button wallpaperBtn;

    private static final int PLUS_ONE_REQUEST_CODE = 0;

    PlusOneButton plusOneButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the base class computes the carousel image size and finds the pager
        // before the buttons are wired.
        super.onViewCreated(view, savedInstanceState);
        applyThemeBtn = (Button) view.findViewById(R.id.btnApplyTheme);
        applyThemeBtn.setOnClickListener(this);
        // Storing into the static field is what makes this view reachable from
        // updateDynamicButton.
        dynamicButton = (ShimmerButton) view.findViewById(R.id.dynamicBtn);
        dynamicButton.setOnClickListener(this);

        // Without a stored button the label keeps whatever the layout gives it.
        if (Global.getDynamicButton(getActivity()) != null) {
            ButtonResponse buttonResponse = Global.getDynamicButton(getActivity());
            dynamicButton.setText(buttonResponse.label);
        }

        Shimmer shimmer = new Shimmer();
        // One repeat of a 2500 ms sweep, starting 300 ms after start is called.
        shimmer.setRepeatCount(1).setDuration(2500L).setStartDelay(300L);
        shimmer.start(dynamicButton);

        moreThemes = (Button) view.findViewById(R.id.moreThemesBtn);
        moreThemes.setOnClickListener(this);
        wallpaperBtn = (Button) view.findViewById(R.id.wallpaperBtn);
        wallpaperBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is null, updateDynamicButton skips relabeling until a new view is created.
        dynamicButton = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, after onViewCreated, so an experiment value wins over the
        // label taken from Global; a null value leaves the current text.
        String applyButtonExperiment = Experiments.getInstance().getValue("apply_button");
        if (applyButtonExperiment != null)
            applyThemeBtn.setText(applyButtonExperiment);

        String dynamicButtonExperiment = Experiments.getInstance().getValue("dynamic_button");
        if (dynamicButtonExperiment != null)
            dynamicButton.setText(dynamicButtonExperiment);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Read once per click and shared by the dynamic and more-themes branches, which show
            // an ad only when one is loaded.
            boolean interstitialReady = ((MainActivity) getActivity()).mTMEAdvertising.oneReady();
            switch (v.getId()) {
                case R.id.btnApplyTheme:
                    Log.d("nicu", "Click_SetActive_Theme_Button_ApplyTheme_Screen");
                    AnalyticsUtil.getInstance().sendEvent("Click_SetActive_Theme_Button_ApplyTheme_Screen",
                            "Click", "Set_Active_Screen");
                    // Records the click against the same "apply_button" experiment that can
                    // relabel this button in onResume.
                    Experiments.getInstance().trackClick("apply_button");
                    BaseMainFragment baseMainFragment = (BaseMainFragment) getParentFragment();
                    // The parent fragment receives this app's own package name as the theme to
                    // apply.
                    baseMainFragment.applyTheme(getActivity().getPackageName());
                    break;
                case R.id.dynamicBtn:
                    // With no server-provided button this same button falls back to the rate path
                    // in the else branch.
                    if (Global.getDynamicButton(getActivity()) != null) {
                        Experiments.getInstance().trackClick("dynamic_button");
                        boolean dynamicButtonInterstitial = false;
                        // Any enabled entry named "btn_dynamic" sets the flag; no entry, or only
                        // disabled ones, leaves it false.
                        for (InterstitialToogleResponse interstitialToogleResponse : ((MainActivity) getActivity()).getServerResponse().advertising.interstitialsOn) {
                            if (interstitialToogleResponse.name.equals("btn_dynamic")) {
                                if (interstitialToogleResponse.enabled) {
                                    dynamicButtonInterstitial = true;
                                }
                            }
                        }
                        ButtonResponse buttonResponse = Global.getDynamicButton(getActivity());
                        // Interstitial first if enabled and loaded; otherwise preview screenshots or open the button target
                        if (interstitialReady && dynamicButtonInterstitial) {
                            ((MainActivity) getActivity()).displayInterstitial("btn_dynamic");
                        } else {
                            // The preview opens only when there is a url and at least one
                            // screenshot; for example, a url with three screenshots swaps to the
                            // preview fragment with the button id, the screenshots and -1, -1,
                            // while a url with an empty list opens the target directly.
                            if ((buttonResponse == null) || (buttonResponse.url == null) || (buttonResponse.screenshots == null) || (buttonResponse.screenshots.size() <= 0)) {
                                Utils.openDynamicButton(getActivity(), buttonResponse);
                            } else {
                                ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, buttonResponse.id, buttonResponse.screenshots, -1, -1);
                                // Set after the swap so MainActivity can tell the preview was
                                // launched from this button.
                                MainActivity.isCarouselFragmentLauncher = true;
                            }
                        }

                        // The offline dialog is shown after whichever action above was taken, not
                        // instead of it.
                        if (!Utils.haveNetworkConnection(getActivity())) {
                            Dialogs.showNoInternetConnectionDialog(getActivity());
                        }
                    } else {
                        ((MainActivity) getActivity()).displayInterstitial("btn_rate");
                        Utils.rateUs(getActivity());
                    }

                    break;
                case R.id.wallpaperBtn:
                    ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
                    break;
                case R.id.moreThemesBtn:
                    // Checked before acting: an enabled "btn_moreth" entry turns the interstitial
                    // on, and no matching entry means off.
                    boolean moreThemesInterstitial = false;
                    for (InterstitialToogleResponse interstitialToogleResponse : ((MainActivity) getActivity()).getServerResponse().advertising.interstitialsOn) {
                        if (interstitialToogleResponse.name.equals("btn_moreth")) {
                            if (interstitialToogleResponse.enabled) {
                                moreThemesInterstitial = true;
                            }
                        }
                    }
                    // The interstitial shows only when it is on, the device is online and an ad is
                    // loaded; more apps opens when it closes. Otherwise more apps opens directly.
                    if (Utils.haveNetworkConnection(getActivity()) && interstitialReady && moreThemesInterstitial)
                        ((MainActivity) getActivity()).displayInterstitial("btn_moreth");
                    else
                        Utils.moreApps(getActivity());
                    break;
            }
        }
    }

    /**
     * Does nothing unless both a stored button and a live view exist, so it can be called while
     * this page has no view.
     */
    public static void updateDynamicButton(Activity context) {
        if (Global.getDynamicButton(context) != null) {
            ButtonResponse buttonResponse = Global.getDynamicButton(context);

            if (dynamicButton != null) {
                assert buttonResponse != null;
                dynamicButton.setText(buttonResponse.label);
            }
        }
    }

}
