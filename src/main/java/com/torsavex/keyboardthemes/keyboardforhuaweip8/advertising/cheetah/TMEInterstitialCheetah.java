/*
 * Empty class with no fields or methods.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.cheetah;

public class TMEInterstitialCheetah {
}
