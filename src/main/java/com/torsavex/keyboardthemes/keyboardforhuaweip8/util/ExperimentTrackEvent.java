/*
 * Pairs an action with a variant id, so Experiments can report each pair only once.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

public class ExperimentTrackEvent {
    public String action;
    public int variant_id;

    public ExperimentTrackEvent(String action, int variant_id) {
        this.action = action;
        this.variant_id = variant_id;
    }
}
