package app.ad.slot.adlist.content.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

import org.junit.Test;

public class PayloadTest {
    @Test
    public void compressedPackedAndMaskedDataCanBeReadBack() throws Exception {
        byte[] plain = "hello hello hello".getBytes("UTF-8");
        byte[] packed = new Payload(plain).compress().pack().encode(7, 0x5a).getData();

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packed));
        assertEquals(7, in.read());
        byte[] masked = new byte[in.readInt()];
        int crc = in.readInt();
        in.readFully(masked);
        CRC32 check = new CRC32();
        check.update(masked);
        assertEquals(crc, (int) check.getValue());
        for (int i = 0; i < masked.length; i++) {
            masked[i] ^= 0x5a;
        }
        DataInputStream body = new DataInputStream(new ByteArrayInputStream(masked));
        byte[] deflated = new byte[body.readUnsignedShort()];
        body.readFully(deflated);
        Inflater inflater = new Inflater(true);
        inflater.setInput(deflated);
        byte[] out = new byte[plain.length];
        inflater.inflate(out);
        assertArrayEquals(plain, out);
    }
}
