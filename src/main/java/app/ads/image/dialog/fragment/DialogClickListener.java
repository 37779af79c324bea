package app.ads.image.dialog.fragment;

// Told when the reward dialog's button is pressed.
public interface DialogClickListener {
    void onClick();
}
