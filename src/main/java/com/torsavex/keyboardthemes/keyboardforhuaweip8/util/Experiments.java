/*
 * Keeps one process-wide Experiments instance that holds the experiment list set from outside and
 * a record of the events already reported. getExperiment, getValue and getVariantId return the
 * first entry whose type equals the key. trackView and trackClick turn a type into its variant id
 * and send each action and variant pair to the "harvester" API through NetService, using whatever
 * context setContext stored. Only getInstance is synchronized, and the record lives only in
 * memory.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

import android.content.Context;
import android.util.Log;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.NetService;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.Experiment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Experiments {

    public static final String EVENT_VIEW = "view";
    public static final String EVENT_CLICK = "click";

    private static Experiments instance = null;
    private Context context;

    private List<Experiment> experiments = new ArrayList<Experiment>();
    private List<ExperimentTrackEvent> events = new ArrayList<ExperimentTrackEvent>();

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Experiments() {

    }

    public void setExperiments(List<Experiment> experiments) {
        this.experiments = experiments;
    }

    public static synchronized Experiments getInstance() {
        if (instance == null) {
            instance = new Experiments();
        }

        return instance;
    }

    public Experiment getExperiment(String type) {
        if (experiments != null) {
            for (Experiment experiment : experiments) {
                // A null type on any entry ahead of the match throws here.
                if (experiment.type.equals(type)) {
                    return experiment;
                }
            }
        }

        return null;
    }

    public String getValue(String type) {
        Experiment experiment = getExperiment(type);
        if (experiment != null) {
            return experiment.value;
        }

        return null;
    }

    /**
     * Returns 0 when nothing matches, and trackEvent treats 0 as "no experiment", so a variant id
     * of 0 is never reported.
     */
    protected int getVariantId(String type) {
        if (experiments != null) {
            for (Experiment experiment : experiments) {
                if (experiment.type.equals(type)) {
                    return experiment.variant_id;
                }
            }
        }

        return 0;
    }

    protected void trackEvent(String action, String type) {
        int variant_id = getVariantId(type);
        if (variant_id != 0) {
            trackEvent(action, variant_id);
        }
    }

    public void trackEvent(String action, int variant_id) {
        // check if action is already tracked for this Experiment variant_id
        for (ExperimentTrackEvent event : events) {
            // Actions are compared by reference. EVENT_VIEW and EVENT_CLICK always pass the same
            // instances, but an equal string built elsewhere would not match and would be reported
            // again.
            if (event.action == action && event.variant_id == variant_id) {
                Log.d("Experiments", "already tracked [" + action + "] for variant " + variant_id);
                return;
            }
        }

        Log.d("Experiments", "track [" + action + "] for variant " + variant_id);
        // The pair is recorded before the request and the callbacks ignore the outcome, so a
        // failed send is never retried.
        events.add(new ExperimentTrackEvent(action, variant_id));
        NetService.getRestApi("harvester", context).trackEvent(action, variant_id, new Callback<Object>() {
            @Override
            public void success(Object s, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

    }

    public void trackView(String type) {
        trackEvent(EVENT_VIEW, type);
    }

    public void trackClick(String type) {
        trackEvent(EVENT_CLICK, type);
    }
}
