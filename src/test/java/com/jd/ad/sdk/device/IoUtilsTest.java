package com.jd.ad.sdk.device;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class IoUtilsTest {
    @Test
    public void aReaderIsReadBackInTheEncodingAskedFor() throws Exception {
        assertEquals("café", IoUtils.readStringFromReaderNamed(new StringReader("café"), "ISO-8859-1"));
        assertEquals("café", IoUtils.readStringFromReaderCharset(new StringReader("café"), StandardCharsets.UTF_16));
    }
}
