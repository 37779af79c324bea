package app.notification.ui.headsup;

public final class Callback2 {
    private Callback2() {
    }

    // Told when a heads-up dialog goes away.
    public interface BaseCallback {
        void onDismiss();
    }
}
