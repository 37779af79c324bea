package app.adapter.list.bind.cache.download.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.adapter.list.bind.cache.model.image.StringDecoder;
import app.task.core.DownloadTask;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ResourcePackTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        MenuActionListener.NOTIFY.clear();
    }

    @Test
    public void configIsFetchedFromTheServerOnceWhileFresh() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // The config's field names are hidden strings, which pass through undecoded (empty) here.
        byte[] config = "{\"\":[{\"\":[{}]}]}".getBytes(StandardCharsets.UTF_8);
        server = LocalServer.start("/", exchange -> {
            requests.incrementAndGet();
            LocalServer.reply(exchange, 200, config);
        });

        assertEquals(2, MenuActionListener.INSTANCE.loadConfig().size());
        assertEquals(2, MenuActionListener.INSTANCE.keys().size());
        assertEquals(1, requests.get());
    }

    @Test
    public void withoutANetworkAPackDownloadDoesNotStart() {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StringDecoder item = new StringDecoder(1, "", 43, "http://127.0.0.1:1/pack.7z");
        boolean[] started = {false};
        MenuActionListener.INSTANCE.download(context, item, new ResourcePackCallback() {
            public StringDecoder getDecoder() { return item; }
            public void cachePath(StringDecoder decoder) { started[0] = true; }
            public void download(File first, File second) { }
            public void keys() { }
            public void onProgress(int progress) { }
            public void onSucceed(DownloadTask task) { }
            public void onFailed(DownloadTask task) { }
            public void onError(DownloadTask task) { }
        });
        assertFalse(started[0]);
        assertEquals(null, MenuActionListener.getKeyPrefix().get(43));
    }

    @Test
    public void aPackDownloadCutOffIsReportedAndReleased() {
        StringDecoder item = new StringDecoder(1, "", 44, "");
        MenuActionListener.getKeyPrefix().put(44, item);
        boolean[] failed = {false};
        new MenuActionListener$4(new ResourcePackCallback() {
            public StringDecoder getDecoder() { return item; }
            public void cachePath(StringDecoder decoder) { }
            public void download(File first, File second) { }
            public void keys() { }
            public void onProgress(int progress) { }
            public void onSucceed(DownloadTask task) { }
            public void onFailed(DownloadTask task) { }
            public void onError(DownloadTask task) { failed[0] = true; }
        }).onError(new DownloadTask("", ""));
        assertTrue(failed[0]);
        assertEquals(null, MenuActionListener.getKeyPrefix().get(44));
    }

    @Test
    public void brokenPackIsReportedAndItsDownloadReleased() throws Exception {
        File pack = File.createTempFile("pack", ".7z");
        Files.write(pack.toPath(), "not a 7z archive".getBytes(StandardCharsets.UTF_8));
        StringDecoder item = new StringDecoder(1, "", 42, "");
        MenuActionListener.getKeyPrefix().put(42, item);
        boolean[] failed = {false};
        MenuActionListener.INSTANCE.extract(pack.getPath(), new ResourcePackCallback() {
            public StringDecoder getDecoder() { return item; }
            public void cachePath(StringDecoder decoder) { }
            public void download(File first, File second) { }
            public void keys() { failed[0] = true; }
            public void onProgress(int progress) { }
            public void onSucceed(DownloadTask task) { }
            public void onFailed(DownloadTask task) { }
            public void onError(DownloadTask task) { }
        }, true);
        assertTrue(failed[0]);
        assertEquals(null, MenuActionListener.getKeyPrefix().get(42));
    }
}
