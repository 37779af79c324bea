package org.lorvaria.mediation.core;

// Stand-in for the ad switch of the mediation SDK (an ad service, not rebuilt here): its switches come from the SDK's
// server, which can't be had, so every ad path stays on; the ads themselves never fill.
public final class AdSwitch {
    public enum State {
        ON, OFF
    }

    private AdSwitch() {
    }

    public static State getState(String path) {
        return State.ON;
    }
}
