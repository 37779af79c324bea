package app.core.common.lib.web.state;

// Whether a web page was opened since the main screen showed.
public final class WebState {
    public static boolean pageOpened;

    private WebState() {
    }
}
