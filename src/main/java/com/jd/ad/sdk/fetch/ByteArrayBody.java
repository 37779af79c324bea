/*
 * Wraps an in-memory byte array as an HTTP request body. Every constructor chains into the
 * three-argument one. A missing charset defaults to Constants.DEFAULT_CHARSET_NAME and a missing
 * content type to a decoded default string. getContentLength reports the array size, and writeTo
 * passes the whole array to IoUtils.writeBytes.
 */
package com.jd.ad.sdk.fetch;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.IoUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import app.adapter.list.bind.StringDecoder;

/**
 * httpbody支持
 */
public class ByteArrayBody implements ContentBody {

    public final byte[] bytes;
    public final String contentType;
    public final Charset charset;

    /**
     * Creates a new <code>ByteArrayBody</code>.
     *
     * @param bytes       byte array
     * @param contentType content type
     */
    public ByteArrayBody(final byte[] bytes, final String contentType) {
        // Charset.forName throws for an unknown or unsupported name, so a bad constant fails here
        // at construction.
        this(bytes, Charset.forName(Constants.DEFAULT_CHARSET_NAME), contentType);
    }

    /**
     * Creates a new <code>ByteArrayBody</code>.
     *
     * @param bytes byte array
     */
    public ByteArrayBody(final byte[] bytes, final Charset charset) {
        this(bytes, charset, StringDecoder.jpegQuality(""));
    }

    public ByteArrayBody(final byte[] bytes) {
        this(bytes, Charset.forName(Constants.DEFAULT_CHARSET_NAME));
    }

    public ByteArrayBody(final byte[] bytes, final Charset charset,
                         final String contentType) {
        // The array is kept by reference, not copied, so later changes by the caller alter the
        // bytes sent.
        this.bytes = bytes;
        this.charset = charset;
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public long getContentLength() {
        // A null array reports length 0 instead of throwing; for example, new ByteArrayBody(null)
        // gives 0.
        if (bytes == null) {
            return 0;
        }
        return bytes.length;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        IoUtils.writeBytes(out, bytes);
    }


}
