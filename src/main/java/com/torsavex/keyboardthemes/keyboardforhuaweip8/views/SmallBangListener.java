/*
 * Callbacks that SmallBang fires when a burst begins and ends.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

public interface SmallBangListener {
    void onAnimationStart();

    void onAnimationEnd();
}
