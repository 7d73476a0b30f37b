/*
 * Posted from onResume: shows the soft keyboard for testField with SHOW_IMPLICIT, then sets up the
 * banners.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class TestKeyboardActivity$4 implements Runnable {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$4(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        ((InputMethodManager) this.this$0.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.this$0.testField, InputMethodManager.SHOW_IMPLICIT);
        // initBanners returns at once after the first load attempt, so later resumes do not
        // request ads again.
        this.this$0.initBanners();
    }
}
