/*
 * UI-thread step queued after an interstitial closes: when main_fragment_container holds a
 * BaseMainFragment, it restarts that fragment's moving-hand hint, and if the pager's current page
 * is a BaseApplyThemePage it asks the activity to show the ads identifier.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.support.v4.app.Fragment;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseApplyThemePage;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.fragments.BaseMainFragment;

class MainActivity$6$1 implements Runnable {
    final /* synthetic */ MainActivity$6 this$1;

    MainActivity$6$1(MainActivity$6 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        Fragment fragment = this.this$1.this$0.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).initMovingHand();
        }
        Fragment currentInnerFragment = null;
        if (fragment instanceof BaseMainFragment) {
            BaseMainFragment baseMainFragment = (BaseMainFragment) fragment;
            // The page comes from pages at the pager's current index, so pages needs one entry for
            // each pager position, or get throws.
            currentInnerFragment = (Fragment) baseMainFragment.pages.get(baseMainFragment.viewPager.getCurrentItem());
        }
        if (currentInnerFragment instanceof BaseApplyThemePage) {
            this.this$1.this$0.showAdsIdentifier();
        }
    }
}
