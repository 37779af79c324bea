package app.StringUtils.RendererBean.renderer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.StringUtils.RendererBean.BaseCallback.ApiException;
import app.StringUtils.RendererBean.BaseCallback.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The transition's renderer. Tasks queued from other threads run on the GL thread before a
// frame: the update queue (1) first, then the draw queue (2). A transition uncovers its picture
// in the given direction over DURATION ms; a frame task gets the next frame as a bitmap (its
// rows bottom up, as GL reads them).
public class AdAbstractRenderer implements GLSurfaceView.Renderer {
    public static final long DURATION = 300;

    public final AbstractCacheBase cache = new AbstractCacheBase();
    public final Queue<Runnable> updates = new ConcurrentLinkedQueue<>();
    public final Queue<Runnable> draws = new ConcurrentLinkedQueue<>();
    public volatile Function1<Bitmap, Unit> task;
    public volatile Function0<Unit> onTransitionEnd;
    public volatile long transitionStart = -1;
    public ApiException direction;
    public int width;
    public int height;

    public void runOnUpdate(Runnable runnable) {
        updates.add(runnable);
    }

    public void runOnDraw(Runnable runnable, int queue) {
        (queue == 1 ? updates : draws).add(runnable);
    }

    public AbstractCacheBase getCache() {
        return cache;
    }

    public void startTransition(Bitmap bitmap, ApiException direction, ResourceIds scaleType, Function0<Unit> onComplete) {
        runOnUpdate(() -> {
            cache.setSource(bitmap);
            this.direction = direction;
            onTransitionEnd = onComplete;
            transitionStart = SystemClock.uptimeMillis();
        });
    }

    public void setTask(Function1<Bitmap, Unit> task) {
        this.task = task;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        cache.programSource = null;
        cache.sourceChanged = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        for (Runnable r; (r = updates.poll()) != null; ) {
            r.run();
        }
        for (Runnable r; (r = draws.poll()) != null; ) {
            r.run();
        }
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float progress = 1;
        if (transitionStart >= 0) {
            progress = Math.min(1f, (SystemClock.uptimeMillis() - transitionStart) / (float) DURATION);
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            GLES20.glScissor(0, 0, width, Math.round(height * progress));
        }
        cache.draw();
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        if (transitionStart >= 0 && progress >= 1) {
            transitionStart = -1;
            Function0<Unit> end = onTransitionEnd;
            onTransitionEnd = null;
            if (end != null) {
                end.invoke();
            }
        }
        Function1<Bitmap, Unit> frameTask = task;
        if (frameTask != null && width > 0 && height > 0) {
            task = null;
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.copyPixelsFromBuffer(pixels);
            frameTask.invoke(frame);
        }
    }
}
