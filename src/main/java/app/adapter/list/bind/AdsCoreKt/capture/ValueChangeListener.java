package app.adapter.list.bind.AdsCoreKt.capture;

// The filter strength bar of the capture button.
public interface ValueChangeListener {
    void onValueChanged(int value);

    void setHidden();

    void onValueCommitted(int value);
}
