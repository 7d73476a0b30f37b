/*
 * Empty class with no fields or methods.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.aws;

public class TMEInterstitialAmazon {
}
