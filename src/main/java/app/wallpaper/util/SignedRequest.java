package app.wallpaper.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

// The body the API client sends: the request's bytes as a raw deflate stream (no zlib header),
// the form in which the server's answers come back (InflateUtils).
public final class SignedRequest {
    private final byte[] input;
    private final Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);

    public SignedRequest(byte[] input) {
        this.input = input;
    }

    public void prepare() {
        deflater.setInput(input);
    }

    public void finish() {
        deflater.finish();
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
