package app.image.core.fetch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.core.common.network.upload.StreamUtils;
import app.image.core.loader.base.data.ImageProcessor;
import weltera.BitmapChangeListener;

// Fetches a picture's bytes (web address or file) in the background; a failed fetch gives no bytes.
// Pictures of the addresses that need one are decoded by the processor set for them.
public final class ImageFetcher {
    private static ImageFetcher instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    public ImageProcessor processor;

    public static synchronized ImageFetcher getInstance() {
        if (instance == null) {
            instance = new ImageFetcher();
        }
        return instance;
    }

    public Future<BitmapChangeListener> fetch(String url) {
        return executor.submit(() -> new BitmapChangeListener(read(url), processor));
    }

    private static byte[] read(String url) {
        try (InputStream in = url.startsWith("/") ? new java.io.FileInputStream(url) : new URL(url).openStream()) {
            return StreamUtils.readBytes(in);
        } catch (IOException e) {
            return null;
        }
    }
}
