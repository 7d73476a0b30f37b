/*
 * Manages a priority-ordered list of interstitials from several ad providers. The add methods
 * build and register interstitials, and the sorted list decides which ready one shows for an
 * action. Each show adds that provider's change to its current priority value, which moves other
 * providers ahead when the change is positive. Priorities live in the provider entries stored by
 * setAdvertisingData, so that call must come before any add for sorting to work. When grouping is
 * on, only a group's first member loads on add, and a ready or failure report then loads the other
 * invalid members. onResume and onPause bind and release the activity and callback that events are
 * forwarded to.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.MainActivity;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.admob.TMEInterstitialAdmob;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook.TMECustomInterstitialFacebook;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.facebook.TMEInterstitialFacebook;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.AdvertisingResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.InterstitialToogleResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.ProviderResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TMEAdvertising {

    private static final String GROUP_FACEBOOK = "facebook";
    private static final String GROUP_ADMOB = "admob";

    /**
     * Re-sorted by current priority after every add and every show, so iteration order is display
     * preference order.
     */
    ArrayList<TMEInterstitial> mTMEInterstitials;
    TMEAdvertisingCallback mTMEAC;
    /**
     * Bound to the main looper, so posted close notifications run on the main thread whichever
     * thread asks for a show.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Default true: only the first interstitial of each group loads when added.
     */
    private boolean groupByProvider = true;
    private boolean onlyOneInterstitialPerAction = false;

    private Activity mAct;
    private AdvertisingResponse mAdvertisingData;

    /**
     * Forwards interstitial events to mTMEAC, which onPause sets to null and onResume sets again;
     * ready and failure events first start loading the rest of the group.
     */
    private TMEInterstitialCallbacks mTMEInterstitialCallbacks = new TMEInterstitialCallbacks() {
        @Override
        public void onReady(String name) {
            startEntireGroup(name);
            mTMEAC.oneReady(name);
        }

        @Override
        public void onShow(String name, String action) {
            mTMEAC.onShow(name, action);
        }

        @Override
        public void onFailed(String name, String detail) {
            startEntireGroup(name);
            mTMEAC.oneFailed(name);
        }

        @Override
        public void onClosed(String name, String action) {
            mTMEAC.oneClosed(action);
        }

        // Takes the first interstitial with this name. Fill and cpm variants have names of their
        // own ("facebook", "facebook-cpm") and share only the group.
        private void startEntireGroup(String name) {
            // find the interstitial instance
            TMEInterstitial entryInterstitial = null;
            for (TMEInterstitial tmeInterstitial : TMEAdvertising.this.mTMEInterstitials) {
                if (tmeInterstitial.getName().equals(name)) {
                    entryInterstitial = tmeInterstitial;
                    break;
                }
            }
            // An interstitial without a group, or a name with no match, causes no further loads.
            if (entryInterstitial != null && entryInterstitial.getGroupName() != null) {
                for (TMEInterstitial tmeInterstitial : TMEAdvertising.this.mTMEInterstitials) {
                    if (tmeInterstitial != entryInterstitial) {
                        // load the other invalid members of the same group
                        if (entryInterstitial.getGroupName().equals(tmeInterstitial.getGroupName())
                                && tmeInterstitial.isInvalid()) {
                            tmeInterstitial.load();
                        }
                    }
                }
            }
        }
    };
    /**
     * Actions already shown while onlyOneInterstitialPerAction is on; nothing in this class
     * removes entries, so each action shows at most once per instance.
     */
    private ArrayList<String> displayed;


    public TMEAdvertising(TMEAdvertisingCallback tmeAc, Activity activity) {
        mAct = activity;
        mTMEAC = tmeAc;
        mTMEInterstitials = new ArrayList<TMEInterstitial>();
        displayed = new ArrayList<String>();
    }

    // LOW-LEVEL CONTROL METHODS

    public void setOnlyOneInterstitialPerAction(boolean onlyOneInterstitialPerAction) {
        this.onlyOneInterstitialPerAction = onlyOneInterstitialPerAction;
    }

    /**
     * Example: with grouping on, adding A and then B in group G loads only A, and B waits until
     * A's ready or failure report reaches startEntireGroup. With grouping off both load at once,
     * and a null group always counts as new.
     */
    private void addInterstitial(TMEInterstitial mTMEInterstitial) {
        boolean newGroup = true;
        if (mTMEInterstitial.getGroupName() != null) {
            for (TMEInterstitial iterInt : TMEAdvertising.this.mTMEInterstitials) {
                // check whether this interstitial's group is already present
                if (mTMEInterstitial.getGroupName().equals(iterInt.getGroupName())) {
                    newGroup = false;
                    break;
                }
            }
        }
        mTMEInterstitials.add(mTMEInterstitial);
        sortInterstitialsByPriority();
        // load only the first instance of a group
        // without groupByProvider always load
        if (newGroup || !groupByProvider) {
            mTMEInterstitial.load();
        }
    }

    public void setGroupByProvider(boolean groupByProvider) {
        this.groupByProvider = groupByProvider;
    }

    public void addInterstitialFacebook(String mFacebookId) {
        // Skipped when the id is null, the literal text "null", or MainActivity.withFacebook is
        // false; nothing is added then.
        if (mFacebookId != null && !mFacebookId.equals("null") && MainActivity.withFacebook) {
            addInterstitial(TMEInterstitialFacebook.newFillInterstitial(AdvertisingConsts.ADS_FACEBOOK_NAME, mTMEInterstitialCallbacks, mAct, mFacebookId));
        }
    }

    public void addInterstitialFacebookCpm(String mFacebookIdCpm) {
        if (mFacebookIdCpm != null && !mFacebookIdCpm.equals("null") && MainActivity.withFacebook) {
            // Uses the same "facebook" group as the fill interstitial; its own name is
            // "facebook-cpm".
            addInterstitial(TMEInterstitialFacebook.newCpmInterstitial(AdvertisingConsts.ADS_FACEBOOK_NAME,
                    mTMEInterstitialCallbacks, mAct, mFacebookIdCpm));
        }
    }

    public void addCustomInterstitialFacebook(String mFacebookId) {
        // Defaults: preloading on, media view on, maxLoadCount 5.
        addCustomInterstitialFacebook(mFacebookId, true, true, 5);
    }

    public void addCustomInterstitialFacebook(String mFacebookId, boolean
            preloadNative, boolean mediaView, int maxLoadCount) {
        if (mFacebookId != null && !mFacebookId.equals("null") && MainActivity.withFacebook) {
            addInterstitial(new TMECustomInterstitialFacebook(AdvertisingConsts.ADS_FACEBOOK_NAME,
                    mTMEInterstitialCallbacks, mAct, mFacebookId, preloadNative, mediaView, maxLoadCount));
        }
    }

    public void addInterstitialAdmobCpm(String mAdMobId) {
        // The Admob adds check only the id, not MainActivity.withFacebook.
        if (mAdMobId != null && !mAdMobId.equals("null")) {
            addInterstitial(TMEInterstitialAdmob.newCpmInterstitial(AdvertisingConsts.ADS_ADMOB_NAME,
                    mTMEInterstitialCallbacks, mAct, mAdMobId));
        }
    }

    public void addInterstitialAdmob(String mAdMobId) {
        if (mAdMobId != null && !mAdMobId.equals("null")) {
            addInterstitial(TMEInterstitialAdmob.newFillInterstitial(AdvertisingConsts.ADS_ADMOB_NAME, mTMEInterstitialCallbacks, mAct, mAdMobId));
        }
    }

    // SIMPLE/KISS
    public void showInterstitial(String pAction, TMEInterstitial.ShowCloseListener showCloseListener) {
        TMEInterstitial tmeInterstitial = decideWhichInterstitialToShow(pAction);

        // When nothing is chosen the listener still gets onClose, posted to the main thread, so a
        // caller can always continue from onClose.
        if (tmeInterstitial != null) {
            showThisInterstitial(tmeInterstitial, pAction, showCloseListener);
        } else {
            // in case of no interstitial loaded (neither created)
            postInterstitialOnClosed(showCloseListener);
        }
    }

    private TMEInterstitial decideWhichInterstitialToShow(String pAction) {
        TMEInterstitial tmeInterstitial = null;
        // Per-action settings: a null object or a null restrict list allows every provider, while
        // an empty list allows none.
        InterstitialToogleResponse interstitialObject = Global.getInterstitialOnObject(pAction);
        List<String> restrictProviders = null;
        if (interstitialObject != null) {
            restrictProviders = interstitialObject.restrict;
        }
        // decide provider by list & priorities
        for (TMEInterstitial interstitial : mTMEInterstitials) {
            if (interstitial.isReady()) {
                // If there are no restriction or the provider is among the restricted allow it
                if (restrictProviders == null || restrictProviders.contains(interstitial.getName())) {
                    tmeInterstitial = interstitial;
                    break;
                }
            }
        }
        return tmeInterstitial;
    }

    // if provider not found, use the other provider
    public void showInterstitial(String pProviderName, String pAction, TMEInterstitial.ShowCloseListener showCloseListener) {
        // A ready interstitial with this exact name is shown. Otherwise its invalid instances are
        // reloaded and the priority-based choice runs, which also happens when no interstitial has
        // the name; "any" goes straight to that choice.
        if (!pProviderName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            // find in the list
            for (TMEInterstitial interstitial : mTMEInterstitials) {
                if (interstitial.getName().equals(pProviderName)) {
                    if (interstitial.isReady()) {
                        showThisInterstitial(interstitial, pAction, showCloseListener);
                        return;
                    } else {
                        if (interstitial.isInvalid()) {
                            interstitial.load();
                        }
                    }
                }
            }
            showInterstitial(pAction, showCloseListener);
        } else {
            showInterstitial(pAction, showCloseListener);
        }

    }

    private void showThisInterstitial(TMEInterstitial tmeInterstitial, String pAction, TMEInterstitial.ShowCloseListener showCloseListener) {
        // The action is recorded before the show, so a repeated request for it gets a posted
        // onClose instead of an ad.
        if (onlyOneInterstitialPerAction) {
            if (displayed.contains(pAction)) {
                postInterstitialOnClosed(showCloseListener);
                return;
            } else {
                displayed.add(pAction);
            }
        }
        tmeInterstitial.show(pAction, showCloseListener);
        // Runs after the show, so the priority change affects only later choices.
        changePriorityFor(tmeInterstitial.getName());
    }

    // PRIVATE PRIORITIES METHODS
    private void changePriorityFor(final String pProviderName) {
        // find an interstitial with this provider name
        ProviderResponse providerResponse = getProviderRespWithName(pProviderName);
        // Adds change to current. For example, current 10 and change 5 give 15, which ranks after
        // a provider at 12. The list is re-sorted at once, so the next show follows the new order.
        if (providerResponse != null) {
            logPriorities();
            // change priority for this interstitial
            providerResponse.priority.current = providerResponse.priority.current + providerResponse.priority.change;
            logPriorities();
        }
        sortInterstitialsByPriority();
    }

    private void sortInterstitialsByPriority() {
        // Collections.sort is stable, so interstitials with equal priority keep their insertion
        // order.
        Collections.sort(mTMEInterstitials, mInterstitialsPriorityComparator);
    }

    /**
     * Returns the first entry with exactly this name, or null when the data or its list is unset.
     * Fill and cpm interstitials have names of their own, so each reads its own entry.
     */
    final ProviderResponse getProviderRespWithName(String pProviderName) {
        if (mAdvertisingData != null && mAdvertisingData.providers != null) {
            for (ProviderResponse providerResponse : mAdvertisingData.providers) {
                if (providerResponse.name.equals(pProviderName)) {
                    return providerResponse;
                }
            }
        }
        return null;
    }

    private void logPriorities() {
    }


    // CONTROL METHODS

    public void onResume(TMEAdvertisingCallback tmeAc, Activity pActivity) {
        // Every interstitial is rebound before any restore runs, so each holds the new callbacks
        // and activity by then.
        mAct = pActivity;
        mTMEAC = tmeAc;
        for (TMEInterstitial iter : mTMEInterstitials) {
            iter.resume(mTMEInterstitialCallbacks, mAct);
        }
        for (TMEInterstitial iter : mTMEInterstitials) {
            iter.restore();
        }
    }

    public void onPause() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            iter.pause();
        }
        // Releases the activity and callback; onResume must supply them again.
        mTMEAC = null;
        mAct = null;
    }

    public void onDestroy() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            iter.destroy();
        }
        // Emptied after destroy, so counts read 0 and queries answer as if no interstitials were
        // added; priorities, displayed actions and flags are kept.
        mTMEInterstitials.clear();
    }

    /**
     * True for an empty list.
     */
    public boolean noneShown() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            if (iter.isShown()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first ready interstitial, so only invalid ones ranked above it are reloaded;
     * when none is ready, every invalid one is reloaded.
     */
    public boolean oneReady() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            if (iter.isReady()) {
                return true;
            }
            // reload interstitials that became invalid
            if (iter.isInvalid()) {
                iter.load();
            }
        }
        return false;
    }

    public boolean oneLoading() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            if (iter.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also true for an empty list, so an empty manager reports that all failed.
     */
    public boolean allFailed() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            if (!iter.isInvalid()) {
                return false;
            }
        }
        return true;
    }

    public boolean oneInterstitialLoaded() {
        for (TMEInterstitial iter : mTMEInterstitials) {
            if (iter.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasProvider(String pProviderName) {
        for (TMEInterstitial iter : mTMEInterstitials) {
            // Requires a name match, a state other than invalid, and retries equal to 0.
            if (iter.getName().equals(pProviderName) && !iter.isInvalid() && iter.retries == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isProviderInvalid(String pProviderName) {
        // For "any", true when at least one interstitial is invalid and false on an empty list.
        if (pProviderName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial iter : mTMEInterstitials) {
                if (iter.isInvalid()) {
                    return true;
                }
            }
            return false;
        } else {
            // Only the first interstitial with the name decides, and a name with no interstitial
            // counts as invalid.
            for (TMEInterstitial iter : mTMEInterstitials) {
                if (iter.getName().equals(pProviderName)) {
                    return iter.isInvalid();
                }
            }
            return true;
        }
    }

    public boolean isProviderReady(String pProviderName) {
        if (!pProviderName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial iter : mTMEInterstitials) {
                if (iter.getName().equals(pProviderName) && iter.isReady()) {
                    return true;
                }
            }
            return false;
        } else {
            // oneReady may start loads of invalid interstitials as a side effect.
            return oneReady();
        }
    }

    public boolean isProviderLoading(String pProviderName) {
        if (!pProviderName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial iter : mTMEInterstitials) {
                if (iter.getName().equals(pProviderName) && iter.isLoading()) {
                    return true;
                }
            }
            return false;
        } else {
            return oneLoading();
        }
    }

    public boolean isProviderInterstitialLoaded(String pProviderName) {
        if (!pProviderName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial iter : mTMEInterstitials) {
                if (iter.getName().equals(pProviderName) && iter.isLoaded()) {
                    return true;
                }
            }
            return false;
        } else {
            return oneInterstitialLoaded();
        }
    }

    // SETTERS-GETTERS
    public int getInterstitalsCount() {
        return mTMEInterstitials.size();
    }

    /**
     * The index follows the current priority order, which changes after each show; an index out of
     * range throws.
     */
    public TMEInterstitial getInterstitial(int pIndex) {
        return mTMEInterstitials.get(pIndex);
    }

    /**
     * A null argument is stored and then throws in the loop. changePriorityFor later mutates these
     * same entry objects, so priority changes live in the response objects.
     */
    public void setAdvertisingData(AdvertisingResponse advertisingData) {
        mAdvertisingData = advertisingData;
        // move priority to current
        for (ProviderResponse providerResponse : advertisingData.providers) {
            providerResponse.priority.current = providerResponse.priority.start;
        }
    }


    // PRIORITIES COMPARATOR FOR SORTING
    private final Comparator<TMEInterstitial> mInterstitialsPriorityComparator = new Comparator<TMEInterstitial>() {
        @Override
        public int compare(TMEInterstitial pFirst, TMEInterstitial pSecond) {
            // Entries are looked up by interstitial name, so interstitials sharing a name share
            // one entry.
            ProviderResponse firstProviderResponse = getProviderRespWithName(pFirst.getName());
            ProviderResponse secondProviderResponse = getProviderRespWithName(pSecond.getName());

            // The same entry, including both entries missing, means equal.
            if (firstProviderResponse == secondProviderResponse) {
                return 0;
            } else if (firstProviderResponse == null) {
                // An interstitial without an entry sorts after every interstitial that has one.
                return 1;
            } else if (secondProviderResponse == null) {
                return -1;
            } else {
                // A lower current value ranks first: currents 10 and 15 give -5, which puts the
                // first interstitial ahead.
                return firstProviderResponse.priority.current - secondProviderResponse.priority.current;
            }
        }
    };

    private void postInterstitialOnClosed(final TMEInterstitial.ShowCloseListener showCloseListener) {
        // A null listener gets nothing; otherwise onClose runs later on the main looper, never
        // inside the showInterstitial call.
        if (showCloseListener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCloseListener.onClose();
                }
            });
        }
    }

}
