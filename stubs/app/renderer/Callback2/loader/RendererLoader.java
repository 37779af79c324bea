package app.renderer.Callback2.loader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.renderer.Callback2.model.data.Callback2.RenderResult;

// Stand-in for the loader of the watermark renderer engine (a renderer, not rebuilt here): it reads the source file's
// bytes and, with no engine, gives no renderer for them.
public final class RendererLoader {
    private static final RendererLoader INSTANCE = new RendererLoader();

    public static RendererLoader fetch() {
        return INSTANCE;
    }

    public Future<RenderResult> load(String source) {
        FutureTask<RenderResult> task = new FutureTask<>(() -> {
            File file = new File(source);
            if (!file.isFile()) {
                return new RenderResult(null, null);
            }
            byte[] data = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        throw new IOException("short read");
                    }
                    read += n;
                }
            }
            return new RenderResult(data, null);
        });
        task.run();
        return task;
    }
}
