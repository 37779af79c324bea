package app.ads.image.dialog.fragment;

// Told when the reward dialog goes.
public interface DialogListener {
    void onDismiss();
}
