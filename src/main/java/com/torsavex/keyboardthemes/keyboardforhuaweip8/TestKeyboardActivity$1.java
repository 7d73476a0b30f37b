/*
 * Test-button click handler that opens MainActivity with the extra hyper_type set to "gofont" and
 * no intent flags.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import android.content.Intent;
import android.view.View;

class TestKeyboardActivity$1 implements View.OnClickListener {
    final /* synthetic */ TestKeyboardActivity this$0;

    TestKeyboardActivity$1(TestKeyboardActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.this$0, MainActivity.class);
        intent.putExtra("hyper_type", "gofont");
        this.this$0.startActivity(intent);
    }
}
