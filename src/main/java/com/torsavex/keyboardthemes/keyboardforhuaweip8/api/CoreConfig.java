/*
 * Declares an empty public class with no fields or methods.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api;

public class CoreConfig {
}
