package app.adapter.list.bind.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import BaseRouter.record.list.StatusManager;
import app.adapter.list.bind.download.Layer.bean.WatermarkResource;
import app.adapter.list.bind.download.loader.DownloadListener;
import app.adapter.list.bind.download.watermark.WatermarkLayer;
import app.task.core.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class WatermarkDownloadTest {

    @Test
    public void anArchiveIsDownloadedUnpackedAndRecorded() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("mark.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/mark.zip";
            String path = new File(context.getCacheDir(), "marks/mark.zip").getPath();
            List<String> steps = new ArrayList<>();
            new WatermarkLayer().open(context, new WatermarkResource(1100000, url, bytes.size(), path), "test", new DownloadListener() {
                public void onStart(DownloadTask status) { steps.add("start"); }
                public void onProgress(int progress) { }
                public void onError(DownloadTask status) { steps.add("error"); }
                public void onComplete(DownloadTask status) { steps.add("complete"); }
            });
            for (int i = 0; i < 100 && steps.size() < 2; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("start", "complete"), steps);
            assertTrue(new File(context.getCacheDir(), "marks/mark/mark.png").isFile());
            assertNotNull(StatusManager.getInstance().getStatus(url));
        } finally {
            server.stop(0);
        }
    }
}
