package app.download.callback2.keys.callback;

// How the category page was opened: 2 when it is the whole screen (leaving it then closes the screen).
public final class Callback2 {
    public static int mode;

    private Callback2() {
    }

    public static int getMode() {
        return mode;
    }
}
