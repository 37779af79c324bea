package app.adapter.list.bind.util;

// How long a result's loading shows at least, in seconds.
public final class AlbumMediaFragment {
    private AlbumMediaFragment() {
    }

    public static long delaySeconds() {
        return 1;
    }
}
