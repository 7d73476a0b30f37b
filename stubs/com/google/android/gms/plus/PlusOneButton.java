// Stand-in for the Google Play services +1 button (not the real SDK): only the type of an unused field.
package com.google.android.gms.plus;

public class PlusOneButton {
}
