package app.adapter.list.bind.download.layer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestMetricsTest {
    @Test
    public void aRecordCanBeWrittenAsText() {
        assertTrue(new MediaItem2(false).toString().startsWith(MediaItem2.class.getName() + "@"));
    }
}
