package app.ads.image.dialog.config;

// Where the image server is: the setting "image.server.url" (a system property), by default this machine.
public final class ImageServer {
    private ImageServer() {
    }

    public static String getUrl() {
        return System.getProperty("image.server.url", "http://127.0.0.1:8081/");
    }
}
