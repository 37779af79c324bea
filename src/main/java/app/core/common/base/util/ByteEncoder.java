package app.core.common.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// The MD5 digest of bytes, as lower-case hex: the signatures of the app's server requests.
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
