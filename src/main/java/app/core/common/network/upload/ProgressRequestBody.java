package app.core.common.network.upload;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

// A request body that reports the bytes written so far against its length.
public final class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final Function2<Object, Object, Unit> onProgress;

    public ProgressRequestBody(RequestBody body, Function2<Object, Object, Unit> onProgress) {
        this.body = body;
        this.onProgress = onProgress;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                onProgress.invoke(written, total);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
