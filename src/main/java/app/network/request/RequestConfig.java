/*
 * Immutable bundle of the name, path, host, scheme, offset and timeout that BaseRequest reads each
 * time it sends a request. The seven-argument constructor also sets source, which stays null when
 * the six-argument one is used. Source is the only field that is neither final nor read by a
 * getter.
 */
package app.network.request;

public class RequestConfig {

    public final String name;
    public final String host;
    public final Long timeout;
    /**
     * May be null, in which case BaseRequest sends the host in its place.
     */
    public final String path;
    /**
     * BaseRequest measures elapsed time from this value whenever it sends a request.
     */
    public final long offset;
    public final String scheme;
    public ad.core.nativead.wrapper.request.Source source;

    public RequestConfig(String name,
                         String path,
                         String host,
                         String scheme,
                         long offset,
                         Long timeout) {
        this.name = name;
        this.path = path;
        this.host = host;
        this.scheme = scheme;
        this.offset = offset;
        this.timeout = timeout;
    }

    public RequestConfig(String name, String path, String host, String scheme, long offset,
                         ad.core.nativead.wrapper.request.Source source, Long timeout) {
        // Delegates the six shared fields first, then sets source.
        this(name, path, host, scheme, offset, timeout);
        this.source = source;
    }

    public final String getName() {
        return name;
    }

    public final String getHost() {
        return host;
    }

    public final Long getTimeout() {
        return timeout;
    }

    public final String getPath() {
        return path;
    }

    public final long getOffset() {
        return offset;
    }

    public final String getScheme() {
        return scheme;
    }
}
