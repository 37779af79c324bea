package app.adapter.list.bind.ads;

import sdk.core.ui.model.CloseRequest;

// What a loader's listener does by default when the ad asks to be closed: it is closed.
public final class AdLoaderCallbacks {

    public static void start(AdLoader.Listener listener, CloseRequest request) {
        listener.onAdClosed();
    }
}
