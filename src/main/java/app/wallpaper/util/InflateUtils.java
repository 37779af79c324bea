/*
 * Decompresses raw deflate data (Inflater with nowrap true, so no zlib header or checksum) and
 * returns the text as UTF-8 bytes. Lines are decoded with the platform default charset and joined
 * without their line breaks. Any exception yields an empty array.
 */
package app.wallpaper.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import common.io.lib.utils.FileUtils;

public class InflateUtils {
    public static byte[] inflate(InputStream input) {
        InflaterInputStream infl = null;
        BufferedReader reader = null;

        byte[] bytes;
        try {
            infl = new InflaterInputStream(input, new Inflater(true));

            reader = new BufferedReader(new InputStreamReader((InputStream) infl));
            StringBuilder builder = new StringBuilder();
            String result = null;
            while (null != (result = reader.readLine())) {
                builder.append(result);
            }
            bytes = builder.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {

            bytes = new byte[0];
        } finally {
            FileUtils.closeQuietly(null);
            // Closing the InflaterInputStream also closes input, so the caller's stream is closed
            // on return.
            FileUtils.closeStream(infl);
            FileUtils.closeReader(reader);
        }

        return bytes;
    }
}
