package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

/**
 * The package of the keyboard the theme is applied to (the server's apply_to_package).
 */
public class DynamicPackageName {

    private static DynamicPackageName instance;

    private String packageName = Constants.DEFAULT_PACKAGE_NAME;

    public static DynamicPackageName getInstance() {
        if (instance == null) {
            instance = new DynamicPackageName();
        }
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
