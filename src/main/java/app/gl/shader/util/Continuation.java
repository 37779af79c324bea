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

public class Continuation extends BitmapTransitionView {

    public String KEY_TAG = Continuation.class.getSimpleName();

    public String URL_FORMAT = "jdoe";

    /**
     * Built once when the object is constructed, so later changes to the format or tag are not
     * reflected here.
     */
    public String CACHE_KEY_PREFIX = getUrlFormat() + " " + getTag();

    public String LAST_CLEAN_TIME_KEY = "GroundTile";

    public int LAST_UPDATE_KEY = -1;
    public int PREF_RECORDS_KEY = -1;

    public FloatBuffer AD_ERROR_KEY;

    public ShortBuffer KEY_PREFIX;

    /**
     * Alpha is 1.0, so with the blend function used in drawing the tile fully covers what is
     * beneath it.
     */
    public Color TEMPLATE_KEY = new Color(0.972549f, 0.972549f, 0.972549f, 1.0f);

    public boolean KEY_BUILDER;
    public boolean PAGE_URL_PATH;

    public Params handler = new Params();


    public void setAttribLocation(int value) {
        PREF_RECORDS_KEY = value;
    }

    public void setPrefRecordsBuffer(FloatBuffer g) {
        AD_ERROR_KEY = g;
    }

    public boolean isPageUrlPath() {
        return PAGE_URL_PATH;
    }

    public void setProgram(int value) {
        LAST_UPDATE_KEY = value;
    }

    /**
     * Vertex and index data must sit in direct, native-order buffers so GL can read them; each is
     * rewound to position 0 because put leaves the position at the end.
     */
    public void createBuffers() {
        float[] vertices = getHandler().KEY_PREFIX();
        // Four bytes per float.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        setPrefRecordsBuffer(vbb.asFloatBuffer());
        FloatBuffer g = getPrefRecordsBuffer();
        if (g != null) {
            g.put(vertices);
        }
        FloatBuffer g2 = getPrefRecordsBuffer();
        if (g2 != null) {
            ((Buffer) g2).position(0);
        }
        // Two triangles sharing the edge 1-2 make a quad from four vertices; 6 shorts need 12
        // bytes.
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
    public void handler(Function0<Unit> invoke, int value) {
        invoke.invoke();
        CACHE_DIR_NAME(value);
    }

    public void onInit() {
    }

    public int getCheckKeyFormat() {
        return PREF_RECORDS_KEY;
    }

    public Params getHandler() {
        return handler;
    }

    public int getProgram() {
        return LAST_UPDATE_KEY;
    }


    public FloatBuffer getPrefRecordsBuffer() {
        return AD_ERROR_KEY;
    }

    public ShortBuffer getIndexBuffer() {
        return KEY_PREFIX;
    }


    public void adHolder() {
        setTileColor0Loc(GLES31.glGetUniformLocation(getProgram(), "uTileColor0"));
        CACHE_DIR_NAME(134);
        if (debug()) {
            Log.d(getUrlFormat(), getCacheKeyPrefix() + " + " + URL_FORMAT() + " tileColor0Loc = " + getTileColor0Loc());
        }
    }

    @Override
    public void onDestroy() {
        if (debug()) Log.d(getUrlFormat(), Intrinsics.stringPlus(getCacheKeyPrefix(), URL_FORMAT()));
        // Sets the program to -2 and clears the ready flag, so drawing is skipped if the object is
        // drawn again.
        resetState();
        onPause();
        onDetach();
        PAGE_URL_PATH();
        super.onDestroy();
    }

    public void PAGE_URL_PATH() {

    }

    public void TEMPLATE_KEY(String s, boolean force) {
        Kind.INSTANCE.log(getCacheKeyPrefix() + " + " + URL_FORMAT() + " " + s, force);
    }

    @Override
    public void update(float value) {

    }

    @Override
    public void KEY_PREFIX(int width, int height) {
        onWidthChanged(width);
        onHeightChanged(height);
    }

    @Override
    public void LAST_CLEAN_TIME_KEY(FrameBuffer frameBuffer) {
        // Order matters: the program must be resolved before the attribute and uniform locations
        // are queried against it.
        super.LAST_CLEAN_TIME_KEY(frameBuffer);
        autoDismiss();
        onInit();
        ctaText(frameBuffer);
        bindAttributes();
        adHolder();
        createBuffers();
    }

    public void onWidthChanged(int width) {
    }

    public void onHeightChanged(int height) {

    }

    public void autoDismiss() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }

    public boolean adProvider() {
        return KEY_BUILDER;
    }


    public int getTileColor0Loc() {
        return CACHE_DIR_NAME;
    }

    public int CACHE_DIR_NAME = -1;

    public Color getTemplate() {
        return TEMPLATE_KEY;
    }

    public void setKeyBuilder(boolean value) {
        this.KEY_BUILDER = value;
    }

    public String getUrlFormat() {
        return URL_FORMAT;
    }

    public String getLastCleanTimeKey() {
        return LAST_CLEAN_TIME_KEY;
    }

    public String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }

    public void setTileColor0Loc(int i) {
        CACHE_DIR_NAME = i;
    }

    public void setPageUrlPath(boolean b) {
        PAGE_URL_PATH = b;
    }


    // Logs a numbered checkpoint through the debug logger.
    public void CACHE_DIR_NAME(int unit) {
        TEMPLATE_KEY(String.valueOf(unit), false);
    }

    public void setIndexBuffer(ShortBuffer buffer) {
        KEY_PREFIX = buffer;
    }

    public void resetState() {
        setProgram(-2);
        setKeyBuilder(false);
    }

    public void ctaText(FrameBuffer frameBuffer) {

        // A program missing from the frame buffer's map becomes -2, which is treated as not ready.
        Integer programValue = frameBuffer.URL_FORMAT().get(getLastCleanTimeKey());


        setProgram(programValue == null ? -2 : programValue);

        String programStatus = getProgram() > 0 ? "ok" : "not ok";

        if (debug()) {
            Log.w(getUrlFormat(), "jdoe " + getTag() + " shader program: " + getProgram() + ", " + programStatus);
        }
        // Only a positive program id marks the shader ready; otherwise the flag keeps its previous
        // value.
        if (getProgram() > 0) {
            setKeyBuilder(true);
        }
    }


    public void bindAttributes() {
        setAttribLocation(GLES31.glGetAttribLocation(getProgram(), "aPosition"));
    }


    public String getTag() {
        return KEY_TAG;
    }


    public void setColorUniform() {

        FloatBuffer colorBuffer = FloatBuffer.wrap(new float[]{getTemplate().getRed(), getTemplate().getGreen(), getTemplate().getBlue(), getTemplate().getAlpha()});
        GLES31.glUniform4fv(getTileColor0Loc(), 1, colorBuffer);
        CACHE_DIR_NAME(32);
    }


    @Override
    public void LAST_UPDATE_KEY(int[] frameBuffers, int frameBuffer, int programId) {
        // A frame buffer id of 0 or less draws into whatever target is currently bound.
        if (frameBuffer > 0) {
            handler(new Function0<Unit>() {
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

        if (!adProvider()) {
            if (debug()) Log.e("jdoe", "jdoe " + getTag() + " shader is not ok");
            if (frameBuffer > 0) GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            return;
        }
        handler(new Function0<Unit>() {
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
        CACHE_DIR_NAME(28);

        // Source is added unscaled and the destination is scaled by one minus source alpha, which
        // expects premultiplied color.
        GLES31.glBlendFunc(GLES31.GL_ONE, GLES31.GL_ONE_MINUS_SRC_ALPHA);
        CACHE_DIR_NAME(30);

        setColorUniform();

        GLES31.glEnableVertexAttribArray(getCheckKeyFormat());
        CACHE_DIR_NAME(32);


        // When flagged, vertices are reloaded from the params before drawing, then the flag is
        // cleared so this happens once.
        if (isPageUrlPath()) {
            float[] vertices = getHandler().KEY_PREFIX();
            ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
            vbb.order(ByteOrder.nativeOrder());
            setPrefRecordsBuffer(vbb.asFloatBuffer());
            FloatBuffer g = getPrefRecordsBuffer();
            if (g != null) {
                g.put(vertices);
            }
            FloatBuffer g2 = getPrefRecordsBuffer();
            if (g2 != null) {
                ((Buffer) g2).position(0);
            }
            setPageUrlPath(false);
        }


        // Two floats per vertex, giving a stride of 8 bytes.
        GLES31.glVertexAttribPointer(getCheckKeyFormat(), 2, GLES31.GL_FLOAT, false, 2 * 4, getPrefRecordsBuffer());
        CACHE_DIR_NAME(36);


        // Draws all six indices, the two triangles of the quad.
        GLES31.glDrawElements(GLES31.GL_TRIANGLES, 6, GLES31.GL_UNSIGNED_SHORT, getIndexBuffer());
        CACHE_DIR_NAME(39);

        GLES31.glDisableVertexAttribArray(getCheckKeyFormat());
        CACHE_DIR_NAME(50);

        GLES31.glDisable(GLES31.GL_BLEND);
        CACHE_DIR_NAME(55);


        // Program and frame buffer are reset to 0 so later GL passes start from the default state.
        GLES31.glUseProgram(0);
        CACHE_DIR_NAME(65);

        if (frameBuffer > 0) {
            GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);
            CACHE_DIR_NAME(66);
        }
    }

}
