package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.bin", exchange -> {
            byte[] body = "the file's bytes".getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, 200, body);
        });
        server.createContext("/missing.bin", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DownloadInfo download(String path, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadConnectionFactory.setAppContext(app);
        File dir = new File(app.getCacheDir(), "downloads");
        DownloadInfo info = new DownloadInfo("http://127.0.0.1:" + server.getAddress().getPort() + path, dir.getPath(), name);
        DownloadConnectionFactory.getDownloadServiceContract().enqueueTask(new DownloadTask(info));
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        if (started != null) {
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        }
        for (int i = 0; i < 250 && info.getStatus() != -3 && info.getStatus() != -1; i++) {
            Thread.sleep(20);
        }
        return info;
    }

    @Test
    public void aQueuedTaskIsDownloadedIntoItsFileOnceTheServiceRuns() throws Exception {
        DownloadInfo info = download("/app.bin", "app.bin");

        assertEquals(-3, info.getStatus());
        assertArrayEquals("the file's bytes".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(new File(info.getSavePath(), "app.bin").toPath()));
    }

    @Test
    public void aDownloadedFileIsRenamedToTheNameAskedFor() throws Exception {
        DownloadInfo info = download("/app.bin", "app.bin");

        DownloadUtils.renameFile(info, "renamed.bin");

        assertArrayEquals("the file's bytes".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(new File(info.getSavePath(), "renamed.bin").toPath()));
    }

    @Test
    public void eachPartOfASplitChunkHasItsOwnChunkIndex() {
        DownloadSegment chunk = new DownloadSegment.Builder(7).setThreadId(1).setEndOffset(299).setLength(300).build();

        List<DownloadSegment> parts = chunk.split(3, 300);

        assertEquals(1, parts.get(0).getChunkIndex());
        assertEquals(-2, parts.get(1).getChunkIndex());
        assertEquals(-3, parts.get(2).getChunkIndex());
        assertEquals(1, parts.get(2).getHostChunkIndex());
    }

    @Test
    public void aDownloadTheServerRefusesFailsWithTheHttpError() throws Exception {
        DownloadInfo info = download("/missing.bin", "missing.bin");

        assertEquals(-1, info.getStatus());
        assertEquals(1004, info.getFailedException().getErrorCode());
        assertFalse(new File(info.getSavePath(), "missing.bin").exists());
    }

    @Test
    public void cancellingADownloadNotificationTakesItAway() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadConnectionFactory.setAppContext(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new Notification());

        DownloadConnectionFactory.getDownloadServiceContract().cancelNotification(7);

        assertEquals(0, Shadows.shadowOf(manager).size());
    }
}
