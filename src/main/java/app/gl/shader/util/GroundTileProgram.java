/*
 * Draws one quad in a single uniform color, as two triangles over four 2D vertices, using a shader
 * program looked up by the name "GroundTile". LAST_CLEAN_TIME_KEY runs setup in order: hooks,
 * program lookup, attribute and uniform locations, then vertex and index buffers. LAST_UPDATE_KEY
 * draws into the given framebuffer, or the one already bound, and only once ready is true. It
 * rebuilds the vertex buffer first when verticesChanged is set. onDestroy clears the program and
 * ready flag so later draw calls return early.
 */
package app.gl.shader.util;

import android.opengl.GLES31;
import android.util.Log;

import app.gpu.filter.effect.FrameBuffer;
import app.gl.shader.geometry.shape.Kind;
import app.gl.shader.template.callback.Color;
import app.gl.shader.template.callback.Params;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class GroundTileProgram extends BitmapTransitionView {

    public String tag = GroundTileProgram.class.getSimpleName();

    public String logTag = "jdoe";

    /**
     * Built once at construction from tag and logTag, which are initialized above it, so later
     * changes to either field do not reach it.
     */
    public String logPrefix = getUrlFormat() + " " + getTag();

    public String shaderName = "GroundTile";

    /**
     * Holds -1 before setup and -2 after a failed lookup or resetState; only a positive id counts
     * as usable.
     */
    public int program = -1;
    public int positionLoc = -1;

    public FloatBuffer vertexBuffer;

    public ShortBuffer indexBuffer;

    /**
     * Opaque fill color with each RGB channel at about 0.97, uploaded to uTileColor0 on every
     * draw.
     */
    public Color tileColor = new Color(0.972549f, 0.972549f, 0.972549f, 1.0f);

    public boolean ready;
    /**
     * Callers set this after changing params so the next draw rebuilds the vertex buffer; the draw
     * then clears it.
     */
    public boolean verticesChanged;

    public Params params = new Params();


    public void setAttribLocation(int value) {
        positionLoc = value;
    }

    public void setVertexBuffer(FloatBuffer g) {
        vertexBuffer = g;
    }

    public boolean isVerticesChanged() {
        return verticesChanged;
    }

    public void setProgram(int value) {
        program = value;
    }

    public void createBuffers() {
        // Each vertex is two floats, so the four vertices the indices reference need eight floats,
        // giving a 32-byte direct buffer in native byte order for GL to read.
        float[] vertices = getParams().KEY_PREFIX();
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        setVertexBuffer(vbb.asFloatBuffer());
        FloatBuffer g = getVertexBuffer();
        if (g != null) {
            g.put(vertices);
        }
        // Rewinds after put, since GL reads the buffer from its current position.
        FloatBuffer g2 = getVertexBuffer();
        if (g2 != null) {
            ((Buffer) g2).position(0);
        }
        // Triangles 0-1-2 and 1-2-3 share the edge 1-2 and cover a quad when the four vertices are
        // given in strip order.
        short[] indices = {0, 1, 2, 1, 2, 3};
        ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        setIndexBuffer(ibb.asShortBuffer());
        ShortBuffer s = getIndexBuffer();
        if (s != null) {
            s.put(indices);
        }
        ShortBuffer s2 = getIndexBuffer();
        if (s2 != null) {
            ((Buffer) s2).position(0);
        }
    }


    // Runs the given GL action, then logs the checkpoint number.
    public void runCallback(Function0<Unit> invoke, int value) {
        invoke.invoke();
        checkGlError(value);
    }

    public void onInit() {
    }

    public int getPositionLoc() {
        return positionLoc;
    }

    public Params getParams() {
        return params;
    }

    public int getProgram() {
        return program;
    }


    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }


    public void initTileColorLocation() {
        setTileColor0Loc(GLES31.glGetUniformLocation(getProgram(), "uTileColor0"));
        // The location stays -1 if the program has no active uTileColor0, and GL ignores glUniform
        // calls at location -1.
        checkGlError(134);
        if (debug()) {
            Log.d(getUrlFormat(), getLogPrefix() + " + " + URL_FORMAT() + " tileColor0Loc = " + getTileColor0Loc());
        }
    }

    @Override
    public void onDestroy() {
        if (debug()) Log.d(getUrlFormat(), Intrinsics.stringPlus(getLogPrefix(), URL_FORMAT()));
        // Clears the program and ready flag first, so a draw that arrives during teardown returns
        // early.
        resetState();
        onPause();
        onDetach();
        onRelease();
        super.onDestroy();
    }

    public void onRelease() {

    }

    public void log(String s, boolean force) {
        Kind.INSTANCE.log(getLogPrefix() + " + " + URL_FORMAT() + " " + s, force);
    }

    @Override
    public void update(float value) {

    }

    @Override
    public void KEY_PREFIX(int width, int height) {
        // Passes the new size to hooks that do nothing here.
        onWidthChanged(width);
        onHeightChanged(height);
    }

    @Override
    public void LAST_CLEAN_TIME_KEY(FrameBuffer frameBuffer) {
        // Order matters: linkProgram must set the program id before the attribute and uniform
        // locations are queried from it.
        super.LAST_CLEAN_TIME_KEY(frameBuffer);
        onPrepare();
        onInit();
        linkProgram(frameBuffer);
        bindAttributes();
        initTileColorLocation();
        createBuffers();
    }

    public void onWidthChanged(int width) {
    }

    public void onHeightChanged(int height) {

    }

    public void onPrepare() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }

    public boolean isReady() {
        return ready;
    }


    public int getTileColor0Loc() {
        return tileColor0Loc;
    }

    public int tileColor0Loc = -1;

    public Color getTileColor() {
        return tileColor;
    }

    public void setReady(boolean value) {
        this.ready = value;
    }

    public String getUrlFormat() {
        return logTag;
    }

    public String getShaderName() {
        return shaderName;
    }

    public String getLogPrefix() {
        return logPrefix;
    }

    public void setTileColor0Loc(int i) {
        tileColor0Loc = i;
    }

    public void setVerticesChanged(boolean b) {
        verticesChanged = b;
    }


    // Logs a numbered checkpoint through the debug logger.
    public void checkGlError(int unit) {
        log(String.valueOf(unit), false);
    }

    public void setIndexBuffer(ShortBuffer buffer) {
        indexBuffer = buffer;
    }

    public void resetState() {
        setProgram(-2);
        setReady(false);
    }

    public void linkProgram(FrameBuffer frameBuffer) {

        // Program ids come from a map on the framebuffer keyed by shader name; a missing entry
        // becomes -2.
        Integer programValue = frameBuffer.URL_FORMAT().get(getShaderName());


        setProgram(programValue == null ? -2 : programValue);

        String programStatus = getProgram() > 0 ? "ok" : "not ok";

        if (debug()) {
            Log.w(getUrlFormat(), "jdoe " + getTag() + " shader program: " + getProgram() + ", " + programStatus);
        }
        // Only a positive id raises ready, and a failed lookup leaves ready as it was.
        if (getProgram() > 0) {
            setReady(true);
        }
    }


    public void bindAttributes() {
        setAttribLocation(GLES31.glGetAttribLocation(getProgram(), "aPosition"));
    }


    public String getTag() {
        return tag;
    }


    public void setColorUniform() {

        FloatBuffer colorBuffer = FloatBuffer.wrap(new float[]{getTileColor().getRed(), getTileColor().getGreen(), getTileColor().getBlue(), getTileColor().getAlpha()});
        // Must run after glUseProgram, since glUniform writes to the program currently in use.
        GLES31.glUniform4fv(getTileColor0Loc(), 1, colorBuffer);
        checkGlError(32);
    }


    @Override
    public void LAST_UPDATE_KEY(int[] frameBuffers, int frameBuffer, int programId) {
        // A non-positive framebuffer id binds nothing, so drawing goes to whatever target is
        // already bound.
        if (frameBuffer > 0) {
            runCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invokeGl();
                    return Unit.INSTANCE;
                }

                public final void invokeGl() {
                    GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, frameBuffer);
                }
            }, KEY_TAG());
        }

        if (!isReady()) {
            if (debug()) Log.e("jdoe", "jdoe " + getTag() + " shader is not ok");
            // Restores the default framebuffer before returning, so the earlier bind does not
            // carry into later draws.
            if (frameBuffer > 0) GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            return;
        }
        runCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invokeGl();
                return Unit.INSTANCE;
            }

            public final void invokeGl() {
                GLES31.glUseProgram(getProgram());
            }
        }, 16);

        GLES31.glEnable(GLES31.GL_BLEND);
        checkGlError(28);

        // Adds the source color unscaled over the destination weighted by one minus source alpha,
        // the blend used for premultiplied colors.
        GLES31.glBlendFunc(GLES31.GL_ONE, GLES31.GL_ONE_MINUS_SRC_ALPHA);
        checkGlError(30);

        setColorUniform();

        GLES31.glEnableVertexAttribArray(getPositionLoc());
        checkGlError(32);


        // Rebuilds the vertex buffer from params the same way createBuffers does, then clears the
        // flag so later frames reuse it.
        if (isVerticesChanged()) {
            float[] vertices = getParams().KEY_PREFIX();
            ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
            vbb.order(ByteOrder.nativeOrder());
            setVertexBuffer(vbb.asFloatBuffer());
            FloatBuffer g = getVertexBuffer();
            if (g != null) {
                g.put(vertices);
            }
            FloatBuffer g2 = getVertexBuffer();
            if (g2 != null) {
                ((Buffer) g2).position(0);
            }
            setVerticesChanged(false);
        }


        // Two floats per vertex with an 8-byte stride, matching the layout built from params.
        GLES31.glVertexAttribPointer(getPositionLoc(), 2, GLES31.GL_FLOAT, false, 2 * 4, getVertexBuffer());
        checkGlError(36);


        // Six indices draw both triangles from the index buffer built once in createBuffers.
        GLES31.glDrawElements(GLES31.GL_TRIANGLES, 6, GLES31.GL_UNSIGNED_SHORT, getIndexBuffer());
        checkGlError(39);

        GLES31.glDisableVertexAttribArray(getPositionLoc());
        checkGlError(50);

        GLES31.glDisable(GLES31.GL_BLEND);
        checkGlError(55);


        // Unbinds the program, and the framebuffer if one was bound, so this state does not carry
        // into other drawing code.
        GLES31.glUseProgram(0);
        checkGlError(65);

        if (frameBuffer > 0) {
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            checkGlError(66);
        }
    }

}
