package app.core.Callback2.util.AdsCoreKt.listener.render;

import java.util.Map;

// The photo picker page as its presenter sees it.
public interface PhotoPickerView {
    void setupListeners();

    void showLoading();

    void onStopLoading();

    void displayPreview(String uri);

    void displayThumbnail(String uri);

    void onImageSelected(String message);

    void onCancelled(int requestCode);

    void trackEvent(String url, Map<String, String> entries);
}
