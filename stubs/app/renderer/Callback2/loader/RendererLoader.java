package app.renderer.Callback2.loader;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.renderer.Callback2.model.data.Callback2.RenderResult;

import kotlin.io.FilesKt;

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
            return new RenderResult(FilesKt.readBytes(file), null);
        });
        task.run();
        return task;
    }
}
