/*
 * Named list type of SingleKeyboardResponse entries with no added members.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import java.util.ArrayList;

public class MultiKeyboardResponse extends ArrayList<SingleKeyboardResponse> {

}
