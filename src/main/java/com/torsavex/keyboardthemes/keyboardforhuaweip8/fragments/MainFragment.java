/*
 * Drives the main screen: it applies this theme app to the keyboard chosen by DynamicPackageName
 * and adds the font, sound and background pages to the pager. One package name goes through
 * ApplyUtils.apply. Every other package first tries a content-provider insert and falls back to
 * launching an activity in the keyboard app. The static MainActivity.isGoPreparedFromTheBeginning
 * flag is shared by three paths: initial page setup, the first successful apply and the return
 * from keyboard screens. It ensures the customization pages are added only once.
 * handleActivationSteps runs before each apply to load per-package setup images into Constants.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ServerResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.SetupImages;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.AnalyticsUtil;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.ApiGoForTheme;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.ApplyUtils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.BaseConstants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Constants;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicPackageName;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.KeyboardEnabledObserver;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.views.Dialogs;

public class MainFragment extends BaseMainFragment {

    private ProgressDialog mProgressDialog;
    private BroadcastReceiver mThemeAppliedReceiver;
    /**
     * Created in initializeObserver and passed to the required-app check in applyTheme, so
     * initializeObserver must run before any apply.
     */
    private KeyboardEnabledObserver keyboardEnabledObserver;

    @Override
    public void initializeObserver() {
        keyboardEnabledObserver = new KeyboardEnabledObserver(getActivity());
    }

    @Override public void addCustomFragments() {
        // When this is false, the same three pages can still be added later by
        // addCustomizationFragments or customOnActivityResult, once the flag becomes true.
        if (hasCustomizationFragment()) {
            pages.add(new CustomFontPage());
            pages.add(new CustomSoundPage());
            pages.add(new CustomBackgroundPage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The extra is read from the activity's launch intent and defaults to false, so a normal
        // launch sends no event.
        boolean additionalShortcutWasUsed = ((MainActivity) getActivity()).getIntent().getBooleanExtra("key_additional_shortcut_intent", false);
        if (additionalShortcutWasUsed) {
            AnalyticsUtil.getInstance().sendEvent("Awesome_Wallpapers_Icon", "Click", "Home_Screen");
        }
    }

    private boolean hasCustomizationFragment() {
        // Both conditions must hold: the static flag is set and the target package is the one that
        // supports customization.
        return MainActivity.isGoPreparedFromTheBeginning && DynamicPackageName.getInstance().getPackageName().equals("com.jb.emoji.gokeyboard");
    }

	/**
	 * Returns false only when the required-app check fails. The template package handed to either
	 * apply path is this app's own package from getActivity().
	 */
	@Override public boolean applyTheme(String packageName){
        boolean result = true;
        // Runs first so the Constants step fields match the current target package before the
        // required-app check runs.
        handleActivationSteps();
        final String packageNameOfApp = getActivity().getPackageName();
        if (ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, true, keyboardEnabledObserver)) {
                switch (DynamicPackageName.getInstance().getPackageName()) {
                    case "com.jb.emoji.gokeyboard":
                    applyGo(packageNameOfApp);
                    break;
                    default :
                    // Every package other than the first case takes the content-provider path,
                    // with its activity-launch fallback.
                    applyDefaultTmeKeyboard(DynamicPackageName.getInstance().getPackageName(), packageNameOfApp);
                }
                } else {
                result = false;
            }
        return result;
    }

    public void customCheckForVip() {
    }

    @Override
    public void customOnPause() {
        super.customOnPause();
        if (mThemeAppliedReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so that case is caught and only logged.
                getActivity().unregisterReceiver(mThemeAppliedReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The three request-code checks are separate ifs, so a code matching none of them still
     * reaches the setup check below. After returning from a keyboard screen, the customization
     * pages are appended if the keyboard has only now become ready.
     */
    public void customOnActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == Utils.GO_REQUEST_FONT){
            ((MainActivity)getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Fonts_Screen");
            AnalyticsUtil.getInstance().sendScreen("Fonts_Screen");
        }
        if(requestCode == Utils.GO_REQUEST_SOUND){
            ((MainActivity)getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Sounds_Screen");
            AnalyticsUtil.getInstance().sendScreen("Sounds_Screen");
        }
        if(requestCode == Utils.GO_REQUEST_BACKGROUND){
            ((MainActivity)getActivity()).displayInterstitial("back_gokeyboard");
            Log.v("screen_log", "Background_Screen");
            AnalyticsUtil.getInstance().sendScreen("Background_Screen");
        }
        if (!MainActivity.isGoPreparedFromTheBeginning && ApplyUtils.checkIfRequiredApp
                (getActivity(), imeManager, false, null)) {
            if (DynamicPackageName.getInstance().getPackageName().equals("com.jb.emoji.gokeyboard")) {
                // The flag is set before the pages are added, so later calls to this method or to
                // addCustomizationFragments do not add them again.
                MainActivity.isGoPreparedFromTheBeginning = true;
                viewPagerAdapter.addItem(new CustomFontPage());
                viewPagerAdapter.addItem(new CustomSoundPage());
                viewPagerAdapter.addItem(new CustomBackgroundPage());
                // The indicator is bound again so it counts the newly appended pages.
                awesomeIndicator.setViewPager(viewPager);
            }
        }
    }

    public void customOnInputMethodPicked() {
        // Applies only when the picked input method passes checkCorrectKeyboard. The full-step
        // flag is reported once and then cleared.
        if (ApplyUtils.checkCorrectKeyboard(getContext(), imeManager)) {
            if (MainActivity.isFullStepBehaviour) {
                MainActivity.isFullStepBehaviour = false;
                ApplyUtils.sendFullStepBehaviour();
            }
            final String packageName = getContext().getPackageName();
            applyTheme(packageName);
        }
    }

    private void applyDefaultTmeKeyboard(final String packageName, final String templatePackageName) {
        Uri uri = Uri.parse("content://" + packageName);
        ContentValues cv = new ContentValues();
        cv.put("PackageName", templatePackageName);
        try {
            getActivity().getContentResolver().insert(uri, cv);
            // The success dialog and notification appear only when there is no network connection.
            // With a connection, only finalStepInApply runs.
            if (!Utils.haveNetworkConnection(getActivity())) {
                Dialogs.showApplySuccessfully(getActivity());
                ApplyUtils.notifyIsApplied(getActivity());
            }
            finalStepInApply();
        } catch (Exception e) {
            applyDefaultTmeKeyboardOld(templatePackageName);
        }
    }

    private void finalStepInApply() {
        // Shows an interstitial when an ad is ready. Otherwise it goes straight to the top themes
        // list.
        if (((MainActivity) getActivity()).mTMEAdvertising.oneReady()) {
            ((MainActivity) getActivity()).displayInterstitial("btn_set");
        } else {
            ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }

    private void applyDefaultTmeKeyboardOld(final String templatePackageName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // setFlags replaces the flag added on the line above, so the intent carries only
            // NEW_TASK and CLEAR_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // An explicit component inside the target keyboard package, which receives this app's
            // package in the "template" extra.
            intent.setClassName(DynamicPackageName.getInstance().getPackageName(),
                    "com.jb.gokeyboard.theme.twamericankeyboard.setup.MoreThemesActivity");
            intent.putExtra("template", templatePackageName);
            startActivity(intent);
            ((MainActivity)getActivity()).displayInterstitial ("btn_set");
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here. Any other exception from
            // startActivity propagates.
            Toast.makeText(getActivity(), R.string.not_found_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void applyGo(String templateAppPackageName) {
        // The API is set up for the keyboard package before ApplyUtils.apply is called.
        ApiGoForTheme.setupAPI("com.jb.emoji.gokeyboard");
        // Customization pages and the offline success notice follow only when the apply reports
        // success.
        if (ApplyUtils.apply(getActivity(), templateAppPackageName)) {
            addCustomizationFragments();
            if (!Utils.haveNetworkConnection(getActivity())) {
                Dialogs.showApplySuccessfully(getActivity());
                ApplyUtils.notifyIsApplied(getActivity());
            }
        }
    }

    public void showErrorMessage(String message) {
        // Title and button text are fixed; only the message varies. The button just closes the
        // dialog.
        new AlertDialog.Builder(getActivity()).setTitle("Theme not applied").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void addCustomizationFragments() {
        // On the first successful apply, the pages are inserted at positions 1 to 3, behind page
        // 0, and a hint toast is shown. On later applies, only the interstitial or list switch
        // runs. When offline on the first apply, notifyIsApplied runs here and again in applyGo.
        if (!MainActivity.isGoPreparedFromTheBeginning) {
            ApplyUtils.notifyIsApplied(getActivity());
            MainActivity.isGoPreparedFromTheBeginning = true;
            viewPagerAdapter.addItem(new CustomFontPage(), 1);
            viewPagerAdapter.addItem(new CustomSoundPage(), 2);
            viewPagerAdapter.addItem(new CustomBackgroundPage(), 3);
            viewPagerAdapter.notifyDataSetChanged();
            awesomeIndicator.setViewPager(viewPager);
			/* switch pages back and forth to refresh the pager */
            viewPager.setCurrentItem(1,false);
            viewPager.setCurrentItem(0,false);
            // The sequence ends on page 1, the newly inserted font page.
            viewPager.setCurrentItem(1, false);
            View view = getActivity().getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) getActivity().findViewById(R.id.ll_ttvr_root));
            final TextView textViewMessage = (TextView) view.findViewById(R.id.msgTextView);
            textViewMessage.setText(getActivity().getResources().getString(R.string.you_can_add_features));
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        } else {
            finalStepInApply();
        }
    }

    public void handleActivationSteps() {
        // Entries are checked against the current target package. There is no break, so the last
        // matching entry wins. With no response, no list or no match, the Constants keep their
        // previous values.
        ServerResponse response = ((MainActivity) getActivity()).getServerResponse();
        if (response != null && response.package_setup_images != null) {
            for (SetupImages setupImages : response.package_setup_images) {
                if (setupImages.pkg.equals(DynamicPackageName.getInstance().getPackageName())) {
                    Constants.ACTIVATE_STEP_ONE = setupImages.step1;
                    Constants.ACTIVATE_STEP_TWO = setupImages.step2;
                    Constants.ACTIVATE_STEP_THREE = setupImages.step3;
                }
            }
        }
    }
}
