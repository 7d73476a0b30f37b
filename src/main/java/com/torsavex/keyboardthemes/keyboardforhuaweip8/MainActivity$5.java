package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.TMEInterstitial;

class MainActivity$5 implements TMEInterstitial.ShowCloseListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$5(MainActivity this$0) {
        this.this$0 = this$0;
    }

    public void onShow() {
        dismissLoadingScreen();
    }

    public void onClose() {
        dismissLoadingScreen();
    }

    /**
     * Showing and closing both dismiss the loading dialog and set isLoaderDismissed to true.
     */
    private void dismissLoadingScreen() {
        this.this$0.loadingScreenDialog.dismiss();
        this.this$0.isLoaderDismissed = true;
    }
}
