package app.ads.image.dialog.fragment.banner.Callback2.view;

// Hears the "free" button of a locked result: the user asks to unlock it.
public interface ViewListener {
    void onFreeClick();
}
