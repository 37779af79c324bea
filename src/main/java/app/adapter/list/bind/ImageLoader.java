package app.adapter.list.bind;

public final class ImageLoader {

    // A file path as a file address for the image loader; other addresses as they are.
    public static String formatUrl(String url) {
        return url != null && url.startsWith("/") ? "file://" + url : url;
    }
}
