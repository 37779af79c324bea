package app.core.common.network.upload;

import java.io.FilterInputStream;
import java.io.InputStream;

// The body stream of an upload's answer.
public final class BodyInputStream extends FilterInputStream {
    public BodyInputStream(InputStream in) {
        super(in);
    }
}
