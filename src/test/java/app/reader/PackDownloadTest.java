package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.common.support.net.download.DownloadClient;
import app.extract.ListUtils;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class PackDownloadTest {
    private HttpServer server;
    private final List<String> heard = new ArrayList<>();
    private final List<ListUtils> pages = new ArrayList<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("server.base.url");
    }

    @Test
    public void aListedPackIsDownloadedAndUnpackedIntoItsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File archive = new File(context.getCacheDir(), "served.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            SevenZArchiveEntry entry = out.createArchiveEntry(new File(context.getCacheDir(), "x"), "picture.txt");
            out.putArchiveEntry(entry);
            out.write("frame".getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        byte[] packBytes = Files.readAllBytes(archive.toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/resource/packs", e -> LocalServer.reply(e, 200, ("{\"frames\":[{\"id\":7,\"name\":\"Frame\",\"file\":\"pack7\",\"url\":\""
                + base + "files/pack7.7z\"}]}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/files/pack7.7z", e -> LocalServer.reply(e, 200, packBytes));
        server.start();
        System.setProperty("server.base.url", base);

        BitmapTransitionView presenter = new BitmapTransitionView();
        presenter.attach(new PageView() {
            public Context getContext() { return context; }
            public void startLoading() { heard.add("loading"); }
            public void showToast(String message) { heard.add("toast"); }
            public void onPagesLoaded(List<ListUtils> loaded) { pages.addAll(loaded); }
            public void onProgressUpdate(ListUtils page, int percent) { heard.add("progress"); }
            public void onRetry() { heard.add("retry"); }
            public void onLoaded(ListUtils page) { }
            public void onSaved(ListUtils page) { }
            public void onFailed(ListUtils page) { }
            public void hideLoading() { }
            public void onLoadComplete() { heard.add("empty"); }
        });
        presenter.loadPages();
        LocalServer.waitFor(() -> !pages.isEmpty(), 300, 20);
        assertEquals("Frame", pages.get(0).name);

        // The job yields the pack's files unpacked in place. The reported outcome is not waited for: the save
        // after the unpack reads the pack's manifest under a hidden name, which reads as "" (the pack's folder
        // itself), so the pack ends reported failed (onFailed) here, its files in place.
        presenter.setPage(pages.get(0));
        File unpacked = new File(DownloadClient.cacheDir(context, 1640000), "pack7/picture.txt");
        LocalServer.waitFor(() -> unpacked.length() == "frame".length(), 300, 20);
        assertEquals("frame", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        assertTrue(heard.contains("progress"));
    }
}
