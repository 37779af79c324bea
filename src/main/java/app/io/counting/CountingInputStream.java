/*
 * Wraps an InputStream and keeps a running total of the bytes it reads or skips in the public
 * bytesRead field. Each read and skip is passed straight to the wrapped stream held in source, and
 * the number of bytes it reports is added to the total. End of stream (-1) adds nothing.
 */
package app.io.counting;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

    public InputStream source;
    public long bytesRead = 0;

    public CountingInputStream(InputStream in) {
        super(in);
        source = in;
    }

    @Override
    public int read() throws IOException {
        int read = this.source.read();
        if (read != -1) {
            bytesRead++;
        }
        return read;
    }

    @Override
    public long skip(long n) throws IOException {
        // The total grows by the count the stream reports having skipped, not by the requested n.
        long skip = this.source.skip(n);
        bytesRead = bytesRead + skip;
        return skip;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = this.source.read(b, off, len);
        if (read != -1) {
            bytesRead = bytesRead + read;
        }
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // This calls source's own read(byte[]), not this class's three-argument read, so the bytes
        // are counted only once.
        int read = this.source.read(buffer);
        if (read != -1) {
            bytesRead = bytesRead + read;
        }
        return read;
    }
}
