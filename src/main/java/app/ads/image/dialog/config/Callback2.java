package app.ads.image.dialog.config;

// Where the image server is: the setting "image.server.url" (a system property), by default this machine.
public final class Callback2 {
    private Callback2() {
    }

    public static String getContext() {
        return System.getProperty("image.server.url", "http://127.0.0.1:8081/");
    }
}
