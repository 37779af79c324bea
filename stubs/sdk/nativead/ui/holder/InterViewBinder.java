package sdk.nativead.ui.holder;

import android.view.View;

// Stand-in for the mediation SDK's host-made interstitial layout (the mediation SDK is not served
// here): the host's view and the ids of the ad's parts in it.
public class InterViewBinder {
    public View view;
    public int title;
    public int description;
    public int icon;
    public int mediaView;
    public int ctaView;
    public int choiceView;
    public int closeId;

    // Whether the host has given its view.
    public boolean isReady() {
        return view != null;
    }
}
