package app.media.common.player;

// Whether the app's players are to stay stopped (set when the main screen goes away).
public final class PlayerState {
    public static boolean stopped;

    private PlayerState() {
    }
}
