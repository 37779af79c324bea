package app.ads.image.dialog.host;

// The screen that hosts an effect page: it hears the page's result when the page goes.
public interface TrickHost {
    void onPageResult(int result);
}
