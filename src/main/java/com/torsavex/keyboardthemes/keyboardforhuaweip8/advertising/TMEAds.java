/*
 * Declares an empty class with no members of its own.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

public class TMEAds {
}
