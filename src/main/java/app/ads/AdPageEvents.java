package app.ads;

// The app-wide events of the ad pages.
public final class AdPageEvents {
    private AdPageEvents() {
    }

    // One event: what happened is told by its kind.
    public interface Callback2 {
    }
}
