package app.ads.image.dialog.widget;

public interface OnCancelListener {
    void onCancel();
}
