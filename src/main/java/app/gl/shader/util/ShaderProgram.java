/*
 * Draws a quad with a GL program looked up by name in a FrameBuffer's program map. onInit sets
 * things up in order: it resolves the program id, then the aPosition attribute location and the
 * two flip uniform locations, then fills direct vertex and index buffers. draw may bind a target
 * framebuffer, then uses the program with premultiplied-alpha blending, uploads the flip uniforms,
 * rebuilds the vertices if they are flagged as changed, and draws six indices. The fields program,
 * linked, the locations and both buffers are shared between setup and drawing. onDestroy clears
 * linked, so later draws do nothing but restore the default framebuffer.
 */
package app.gl.shader.util;

import android.opengl.GLES31;
import android.util.Log;
import app.gpu.filter.effect.FrameBuffer;
import app.gl.shader.geometry.shape.Kind;
import app.gl.shader.geometry.shape.VertexData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class ShaderProgram extends BitmapTransitionView {

    public int leftRightFlipLoc;
    public int program;
    public int positionLoc;
    public int upDownFlipLoc;
    public boolean upDownFlip;
    public boolean leftRightFlip;
    public boolean linked;
    public boolean verticesChanged;
    public String logTag;
    public String shaderName;
    /**
     * Simple class name, used in debug logs; check uses the fully qualified getClass().getName()
     * instead.
     */
    public String classTag = getClass().getSimpleName();
    public int width;
    public int height;
    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;

    // two triangles covering the quad
    public short[] indices = {0, 1, 2, 1, 2, 3};

    public VertexData vertexData = new VertexData();

    public VertexData adUnitId = new VertexData();

    public ShaderProgram() {
        getClass().getName();
        logTag = "jdoe";
        shaderName = "NoInput";
        // -1 means no lookup has happened yet; linkProgram (when no id is found) and
        // releaseProgram both store -2 instead.
        program = -1;
        positionLoc = -1;
        // 32 bytes hold 8 floats, which is four vertices of two components each, matching the
        // stride used in setVertexAttribPointer.
        vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // 12 bytes hold 6 shorts, one for each index in indices.
        indexBuffer = ByteBuffer.allocateDirect(12).order(ByteOrder.nativeOrder()).asShortBuffer();
        upDownFlip = true;
        upDownFlipLoc = -1;
        leftRightFlipLoc = -1;
    }

    public int getProgram() {
        return this.program;
    }

    public String getUrlFormat() {
        return this.logTag;
    }

    // Kotlin default-argument form of setUniform1f: bit 4 of the mask leaves the check label empty
    public static void setUniform$default(ShaderProgram program, int location, float value, String label, int mask, Object marker) {
        program.setUniform1f(location, value, (mask & 4) != 0 ? "" : label);
    }

    /**
     * Runs the GL call wrapped in the callback, then reports the GL state under the given numeric
     * label.
     */
    public void runCallback(Function0<Unit> callback, int i) {
        callback.invoke();
        checkGlError(i);
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public void draw(int[] textureIds, int framebuffer, int position) {
        class BindFramebuffer extends Lambda implements Function0 {
            private final int framebuffer;
            BindFramebuffer(int framebuffer) {
                super(0);
                this.framebuffer = framebuffer;
            }
            @Override
            public Object invoke() {
                this.invokeBody();
                return Unit.INSTANCE;
            }
            public final void invokeBody() {
                GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, this.framebuffer);
            }
        }

        // A value of 0 or less skips binding, so drawing goes to whatever framebuffer is already
        // bound.
        if (framebuffer > 0) {
            this.runCallback(new BindFramebuffer(framebuffer), 111);
        }

        // An unlinked program draws nothing; the only GL work is resetting to the default
        // framebuffer when one was bound above.
        if (!this.isLinked()) {
            if (this.isDebug()) {
                Log.e(this.getLogTag(), this.getLogTag() + " " + this.getClass().getName() + " shader is not ok");
            }
            if (framebuffer > 0) {
                GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
                this.checkGlError(66);
            }
        } else {
            final class UseProgram
                    extends Lambda
                    implements Function0 {
                UseProgram() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    GLES31.glUseProgram(ShaderProgram.this.getProgram());
                }
            }

            this.runCallback((Function0<Unit>) (new UseProgram()), 16);
            GLES31.glEnable(GLES31.GL_BLEND);
            this.checkGlError(28);
            // The source color is added in full and the destination is scaled by one minus source
            // alpha, which suits premultiplied colors: with a source alpha of 0.25, 75% of the
            // destination color remains.
            GLES31.glBlendFunc(GLES31.GL_ONE, GLES31.GL_ONE_MINUS_SRC_ALPHA);
            this.checkGlError(30);
            this.setFlipUniforms();
            if (this.isVerticesChanged()) {
                // fillVertexBuffer sizes the new buffer to the vertex array, so here the 8-float
                // limit of initBuffers does not apply.
                this.fillVertexBuffer();
                this.setVerticesChanged(false);
            }

            this.setVertexAttribPointer(true, this.getPositionLoc(), this.getVertexBuffer(), "2fP");
            this.checkGlError(36);
            // The count of 6 must equal the length of indices. Indices are read from the
            // client-side short buffer, not from a bound element buffer.
            GLES31.glDrawElements(GLES31.GL_TRIANGLES, 6, GLES31.GL_UNSIGNED_SHORT, this.getIndexBuffer());
            this.checkGlError(39);
            // Undoes the enable done in setVertexAttribPointer, so later programs do not inherit
            // an enabled position array.
            GLES31.glDisableVertexAttribArray(this.getPositionLoc());
            this.checkGlError(50);
            GLES31.glDisable(GLES31.GL_BLEND);
            this.checkGlError(55);
            GLES31.glUseProgram(0);
            this.checkGlError(65);
            if (framebuffer > 0) {
                GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
                this.checkGlError(66);
            }

        }
    }

    @Override
    public void update(float position) {
    }

    @Override
    public void onInit(FrameBuffer frameBuffer) {
        // The order matters. The location lookups query getProgram(), so linkProgram must run
        // first. initBuffers reads vertexData, so overrides of onPrepare or onInitBuffers can
        // replace the vertices before the buffers are filled.
        super.onInit(frameBuffer);
        this.onPrepare();
        this.onInitBuffers();
        this.linkProgram(frameBuffer);
        this.initPositionLocation();
        this.initFlipLocations();
        this.initBuffers();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    public void onPrepare() {
    }

    public void onInitBuffers() {
    }

    public void initBuffers() {
        // put throws BufferOverflowException if getVertices() returns more than 8 floats; with
        // fewer, the remaining slots stay zero.
        this.setVertexBuffer(ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer());
        this.getVertexBuffer().put(this.getVertexData().getVertices());
        this.getVertexBuffer().position(0);
        // Two bytes per short, so six indices take 12 bytes; rewinding to 0 lets glDrawElements
        // read from the start.
        this.setIndexBuffer(ByteBuffer.allocateDirect(this.getIndices().length * 2).order(ByteOrder.nativeOrder()).asShortBuffer());
        this.getIndexBuffer().put(this.getIndices()).position(0);
    }

    public void releaseProgram() {
        // Only the stored id and the flag change. After this, draw takes the unlinked path.
        this.setProgram(-2);
        this.setLinked(false);
    }
    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getLogTag() {
        return this.logTag;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    public void resetCancelButton() {
    }

    @Override
    public void onDestroy() {
        if (this.isDebug()) {
            Log.d(this.getLogTag(), this.getLogTag() + " " + this.getClassTag() + " " + this.getUrlFormat());
        }
        this.releaseProgram();
        this.resetCancelButton();
        this.onRelease();
        super.onDestroy();
    }

    public void onRelease() {
    }

    public boolean isLinked() {
        return this.linked;
    }

    // flip flags are passed as 1 / -1
    public void setFlipUniforms() {
        // With the defaults (upDownFlip true, leftRightFlip false), this uploads 1 and -1. A
        // negative location skips the upload, but check still runs.
        this.setUniform1i(this.getUpDownFlipLoc(), this.isUpDownFlip() ? 1 : -1, "1i");
        this.setUniform1i(this.getLeftRightFlipLoc(), this.isLeftRightFlip() ? 1 : -1, "1i");
    }

    public void initFlipLocations() {
        // The names are resolved against the current program id, so a program that is not linked
        // yields negative locations and the flip uploads are skipped.
        this.setUpDownFlipLoc(this.getUniformLocation("uUpDownFlip"));
        this.setLeftRightFlipLoc(this.getUniformLocation("uLeftRightFlip"));
    }

    public int getUpDownFlipLoc() {
        return this.upDownFlipLoc;
    }

    public void setUpDownFlipLoc(int upDownFlipLoc) {
        this.upDownFlipLoc = upDownFlipLoc;
    }

    public int getLeftRightFlipLoc() {
        return this.leftRightFlipLoc;
    }

    public void setLeftRightFlipLoc(int leftRightFlipLoc) {
        this.leftRightFlipLoc = leftRightFlipLoc;
    }

    public int getPositionLoc() {
        return this.positionLoc;
    }

    public void setPositionLoc(int positionLoc) {
        this.positionLoc = positionLoc;
    }

    public void check(String paramString, boolean paramBoolean) {
        // getUrlFormat also returns logTag, so the message is the tag, the class name, the tag
        // again, and then the label.
        String str = getLogTag() + " " + getClass().getName() + " " + getUrlFormat() + " " + paramString;
        Kind callback = Kind.INSTANCE;
        callback.log(str, paramBoolean);
    }

    public final void setUniform1fFromInt(int paramInt, int paramInt2, String paramString) {
        // The int is widened to float before upload, so values above 2^24 can lose precision.
        setUniform1f(paramInt, paramInt2, paramString);
    }

    public final void setUniform1d(int paramInt, double paramDouble, String paramString) {
        // The double is narrowed to float, so any precision beyond float is dropped.
        setUniform1f(paramInt, (float) paramDouble, paramString);
    }

    public final void setVertexAttribPointer(boolean paramBoolean, int paramInt, Buffer paramBuffer, String paramString) {
        // A negative location (not found in the program) skips both the enable and the pointer
        // setup.
        if (paramInt < 0) {
            return;
        }
        if (paramBoolean) {
            GLES31.glEnableVertexAttribArray(paramInt);
            // The "En" suffix separates the check after enabling from the one after setting the
            // pointer, so a draw reports "2fPEn" and then "2fP".
            check(paramString + "En", false);
        }
        // Two floats per vertex with an 8-byte stride means tightly packed pairs, read from the
        // buffer's current position; this is why every fill rewinds the buffer to 0.
        GLES31.glVertexAttribPointer(paramInt, 2, GLES31.GL_FLOAT, false, 8, paramBuffer);
        check(paramString, false);
    }

    public final int getAttribLocation(int paramInt, String paramString) {
        // Debug mode only logs a failed lookup; the negative result is returned unchanged for
        // callers to test.
        int result = GLES31.glGetAttribLocation(paramInt, paramString);
        if (isDebug()) {
            check(paramString, false);
            if (result < 0) {
                Log.e(getLogTag(), getLogTag() + " " + getClassTag() + " ALoc " + paramString + " = " + result);
            }
        }
        return result;
    }

    public final int getUniformLocation(int paramInt, String paramString) {
        int result = GLES31.glGetUniformLocation(paramInt, paramString);
        if (isDebug()) {
            check(paramString, false);
            if (result < 0) {
                Log.e(getLogTag(), getLogTag() + " " + getClassTag() + " ULoc " + paramString + " = " + result + ", shader = " + paramInt);
            }
        }
        return result;
    }

    public final void setUniform1i(int paramInt1, int paramInt2, String paramString) {
        // Unlike setUniform1f, a negative location still reaches check here, so the GL state is
        // reported even when nothing was uploaded.
        if (paramInt1 >= 0) {
            GLES31.glUniform1i(paramInt1, paramInt2);
        }
        this.check(paramString, false);
    }

    public final void setUniform1i(int paramInt1, int paramInt2, int paramInt3) {
        setUniform1i(paramInt1, paramInt2, String.valueOf(paramInt3));
    }

    public final void setUniform1f(int paramInt, float paramFloat, String paramString) {
        // A negative location returns before check, so nothing is logged for a skipped upload.
        if (paramInt < 0) {
            return;
        }
        GLES31.glUniform1f(paramInt, paramFloat);
        check(paramString, false);
    }

    public final void setUniform(ShaderProgram.FloatUniform uniform) {
        // Uses whatever index the uniform holds, so bindLocation must run against the current
        // program first; otherwise the stored index may be stale.
        setUniform1f(uniform.getIndex(), uniform.getValue(), uniform.getName());
    }

    public final void setUniform(ShaderProgram.IntUniform uniform) {
        setUniform1i(uniform.getIndex(), uniform.getValue(), uniform.getName());
    }

    public void checkGlError(int pos) {
        check(String.valueOf(pos), false);
    }

    /**
     * Pairs a uniform name with its location; the location is meant to be refreshed by
     * bindLocation whenever the program changes.
     */
    public static class Uniform {
        public String name;
        public int index;

        public Uniform(String paramString, int paramInt) {
            this.name = paramString;
            this.index = paramInt;
        }

        public final void setIndex(int paramInt) {
            this.index = paramInt;
        }

        public final int getIndex() {
            return this.index;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class FloatUniform extends ShaderProgram.Uniform {
        public float value;

        public final void setValue(float paramFloat) {
            this.value = paramFloat;
        }

        public final float getValue() {
            return this.value;
        }

        public FloatUniform(String paramString, int paramInt, float paramFloat) {
            super(paramString, paramInt);
            this.value = paramFloat;
        }
    }

    public static final class IntUniform extends Uniform {
        public int value;

        public final void setValue(int paramInt) {
            this.value = paramInt;
        }

        public final int getValue() {
            return this.value;
        }

        public IntUniform(String paramString, int paramInt1, int paramInt2) {
            super(paramString, paramInt1);
            this.value = paramInt2;
        }
    }

    public String getClassTag() {
        return this.classTag;
    }

    public boolean isUpDownFlip() {
        return this.upDownFlip;
    }

    public void setUpDownFlip(boolean value) {
        this.upDownFlip = value;
    }

    public boolean isLeftRightFlip() {
        return this.leftRightFlip;
    }

    public void setLeftRightFlip(boolean value) {
        this.leftRightFlip = value;
    }

    public void setProgram(int value) {
        this.program = value;
    }

    public String getCacheKeyPrefix() {
        return this.shaderName;
    }

    public boolean isVerticesChanged() {
        return this.verticesChanged;
    }

    public void setVerticesChanged(boolean value) {
        this.verticesChanged = value;
    }

    public ShortBuffer getIndexBuffer() {
        return this.indexBuffer;
    }

    public void setIndexBuffer(ShortBuffer value) {
        this.indexBuffer = value;
    }

    public FloatBuffer getVertexBuffer() {
        return this.vertexBuffer;
    }

    public void setVertexBuffer(FloatBuffer value) {
        this.vertexBuffer = value;
    }

    public short[] getIndices() {
        return this.indices;
    }

    public VertexData getVertexData() {
        return this.vertexData;
    }

    public void setVertexData(VertexData value) {
        // A copy is stored, so later changes to the caller's object do not alter what is drawn.
        this.vertexData = value.copy();
        // The vertex buffer is rebuilt at once, so the next draw uses the new vertices without
        // setting verticesChanged. It carries the same 8-float limit as initBuffers.
        this.setVertexBuffer(ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer());
        this.getVertexBuffer().put(this.vertexData.getVertices()).position(0);
    }

    public VertexData getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(VertexData value) {
        this.adUnitId = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public final int getUniformLocation(String paramString) {
        return this.getUniformLocation(this.getProgram(), paramString);
    }

    public final int getAttribLocation(String paramString) {
        return this.getAttribLocation(this.getProgram(), paramString);
    }

    public final void bindLocation(ShaderProgram.Uniform uniform) {
        // Stores the resolved location back on the uniform; a missing name leaves a negative
        // index, which makes the setUniform overloads skip the upload.
        uniform.setIndex(this.getUniformLocation(this.getProgram(), uniform.getName()));
    }

    public void fillVertexBuffer() {
        float[] vertices = this.getVertexData().getVertices();
        // Four bytes per float, so the usual 8 vertex floats give 32 bytes; any length fits
        // because the size follows the array.
        ByteBuffer buffer = ByteBuffer.allocateDirect(vertices.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        this.setVertexBuffer(buffer.asFloatBuffer());
        FloatBuffer mVertexBuffer = this.getVertexBuffer();
        if (mVertexBuffer != null) {
            mVertexBuffer.put(vertices);
        }
        mVertexBuffer = this.getVertexBuffer();
        if (mVertexBuffer != null) {
            mVertexBuffer.position(0);
        }
    }

    public void initPositionLocation() {
        this.setPositionLoc(this.getAttribLocation("aPosition"));
    }

    public void linkProgram(FrameBuffer frameBuffer) {
        // The key is shaderName ("NoInput" by default). A missing entry becomes -2.
        Integer programId = frameBuffer.getProgramMap().get(this.getCacheKeyPrefix());
        this.setProgram(programId == null ? -2 : programId);
        if (isDebug()) {
            String statusStr = this.getProgram() > 0 ? "ok" : "not ok";
            Log.w(getLogTag(), getLogTag() + " " + getClassTag() + " shader program: " + getProgram() + ", " + statusStr);
        }

        // Only positive ids count as linked, so a stored 0, like the -2 fallback, leaves draw on
        // the unlinked path.
        this.setLinked(getProgram() > 0);
    }
}
