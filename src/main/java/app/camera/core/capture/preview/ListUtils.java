package app.camera.core.capture.preview;

// The two-photo face-analysis presenter as its page sees it: the two photos it is given, and the start of the
// analysis (onDestroy, the name the presenter gives it).
public interface ListUtils {
    void setFirstImage(String leftPath);

    void setSecondImage(String rightPath);

    void onDestroy();
}
