package lib.core.util.codec;

import android.util.Base64;

import java.nio.charset.Charset;

// A request's query carried as URL-safe Base64 of its text.
public final class QueryEncoder {
    private QueryEncoder() {
    }

    public static byte[] encode(String input, String charsetName) {
        return input.getBytes(Charset.forName(charsetName));
    }

    public static String toUrlSafeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
