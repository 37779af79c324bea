/*
 * Runs a byte array through chainable steps that each rewrite the shared data field: compress
 * deflates it, encode masks it and frames it with a type byte, length and checksum, and pack
 * prefixes a two-byte length. Each step reads the current data, writes a new layout into an
 * in-memory buffer, swaps data for the result and returns this. A chain such as
 * compress().encode(t, k).pack() therefore nests each layout inside the next. Errors go to
 * logError, which does nothing, so a failed step leaves data as whatever bytes reached the buffer.
 */
package app.ad.slot.adlist.content.store;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import common.io.lib.utils.FileUtils;

public class Payload {

    /**
     * Public and mutable, and getData returns this same array. The constructor stores the caller's
     * array without copying, and encode XORs it in place before replacing it, so the array given
     * to the constructor is altered.
     */
    public byte[] data;

    public Payload(byte[] bytes) {
        data = bytes;
    }

    /** Prefixes the data with its length as an unsigned short. */
    public Payload pack() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The mask keeps only the low 16 bits, written big-endian. For example, 300 bytes
            // gives the prefix 0x012C and 302 bytes out, while 70000 bytes is written as 4464.
            dataOutputStream.writeShort((data.length >>> 0) & 65535);
            dataOutputStream.write(data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            FileUtils.closeQuietly(byteArrayOutputStream);
            FileUtils.closeQuietly(dataOutputStream);
        }
        data = byteArrayOutputStream.toByteArray();
        return this;
    }

    /**
     * Writes a type byte, the length, a CRC32 of the XOR-masked data and the masked data.
     * The data array is masked in place.
     */
    public Payload encode(int i, int i2) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Only the low 8 bits of i are written, and only the low 8 bits of i2 affect the XOR
            // mask (0x41 ^ 0x20 gives 0x61). The output is data.length + 9 bytes.
            dataOutputStream.write(i);
            int length = data.length;
            dataOutputStream.writeInt(length);
            for (int i3 = 0; i3 < length; i3++) {
                byte[] bArr = data;
                bArr[i3] = (byte) (bArr[i3] ^ i2);
            }
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            dataOutputStream.writeInt((int) crc32.getValue());
            dataOutputStream.write(data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            FileUtils.closeQuietly(byteArrayOutputStream);
            FileUtils.closeQuietly(dataOutputStream);
        }
        data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /** Raw deflate (no zlib header) at the best compression level. */
    public Payload compress() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, new Deflater(9, true));
        try {
            deflaterOutputStream.write(data);
        } catch (Exception e) {
            logError(e);
        }
        try {
            // finish must run before the buffer is read, because deflate holds back the final
            // block until then.
            deflaterOutputStream.finish();
            deflaterOutputStream.flush();
        } catch (IOException e2) {
            logError(e2);
        } finally {
            FileUtils.closeQuietly(deflaterOutputStream);
            FileUtils.closeQuietly(byteArrayOutputStream);
        }
        data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public static void logError(Throwable th) {
    }
}
