/*
 * Empty class with no fields or methods.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.appnext;

public class TMEInterstitialAppNext {
}
