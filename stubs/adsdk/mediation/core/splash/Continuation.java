package adsdk.mediation.core.splash;

import android.view.View;

// Stand-in for the mediation SDK's custom splash binder (the mediation SDK is not served here):
// the host's own splash layout and the id of the container the ad goes into.
public class Continuation {
    public View view;
    public int containerId;

    public Continuation(View view, int containerId) {
        this.view = view;
        this.containerId = containerId;
    }
}
