package app.core.common.lib.remote.config.fetch;

// Stand-in for the remote-config client: the remote-config server can't be had here,
// so a fetch only notes the time and the app keeps its default settings.
public final class RemoteConfigFetcher {
    public static final RemoteConfigFetcher INSTANCE = new RemoteConfigFetcher();
    public long lastFetch;

    private RemoteConfigFetcher() {
    }

    public final void fetch() {
        lastFetch = System.currentTimeMillis();
    }
}
