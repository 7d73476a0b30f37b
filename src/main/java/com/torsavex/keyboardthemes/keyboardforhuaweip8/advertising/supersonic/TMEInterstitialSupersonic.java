package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising.supersonic;

public class TMEInterstitialSupersonic {
}
