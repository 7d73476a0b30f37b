/*
 * Type keys that Experiments compares with each Experiment's type field to find its value or
 * variant id.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

public class ExperimentTypes {
    public static final String TYPE_DYNAMIC_BUTTON = "dynamic_button";
    public static final String TYPE_APPLY_BUTTON = "apply_button";
    public static final String TYPE_CAROUSEL_IMAGE = "carousel_cover";
}
