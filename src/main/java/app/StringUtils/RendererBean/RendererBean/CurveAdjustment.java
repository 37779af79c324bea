package app.StringUtils.RendererBean.RendererBean;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.StringUtils.RendererBean.BaseCallback.Lambda;

// Tone curves: the red, green and blue curves and the curve over all three, each through its
// control points; the curves go to the shader as a 256 by 1 lookup picture on texture unit 1.
public final class CurveAdjustment extends Adjustment {
    public Lambda[] red;
    public Lambda[] green;
    public Lambda[] blue;
    public Lambda[] all = {new Lambda(0, 0), new Lambda(255, 255)};
    public int texture;
    public boolean changed = true;

    public CurveAdjustment(Lambda[] red, Lambda[] green, Lambda[] blue) {
        super(0);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final void release(Lambda[] points) {
        red = points;
        changed = true;
    }

    public final void filterGroup(Lambda[] points) {
        green = points;
        changed = true;
    }

    public final void setViewVisibility(Lambda[] points) {
        blue = points;
        changed = true;
    }

    public final void configure(Lambda[] points) {
        all = points;
        changed = true;
    }

    // The curve through the points at each level, straight between points, flat past the ends.
    public static int[] levels(Lambda[] points) {
        int[] out = new int[256];
        for (int x = 0; x < 256; x++) {
            Lambda before = points[0];
            Lambda after = points[points.length - 1];
            for (Lambda p : points) {
                if (p.x <= x && p.x >= before.x) {
                    before = p;
                }
                if (p.x >= x && p.x <= after.x) {
                    after = p;
                }
            }
            int y = x <= before.x ? before.y : x >= after.x ? after.y
                    : before.y + (after.y - before.y) * (x - before.x) / (after.x - before.x);
            out[x] = Math.max(0, Math.min(255, y));
        }
        return out;
    }

    @Override
    public String declaration(String u) {
        return "uniform sampler2D " + u + ";\n";
    }

    @Override
    public String body(String u) {
        return "c.r = texture2D(" + u + ", vec2(c.r, 0.5)).r; c.g = texture2D(" + u + ", vec2(c.g, 0.5)).g;"
                + " c.b = texture2D(" + u + ", vec2(c.b, 0.5)).b;\n";
    }

    @Override
    public void bind(int program, String u) {
        if (changed || texture == 0) {
            int[] r = levels(red), g = levels(green), b = levels(blue), a = levels(all);
            int[] pixels = new int[256];
            for (int i = 0; i < 256; i++) {
                pixels[i] = 0xFF000000 | a[r[i]] << 16 | a[g[i]] << 8 | a[b[i]];
            }
            Bitmap lookup = Bitmap.createBitmap(pixels, 256, 1, Bitmap.Config.ARGB_8888);
            if (texture == 0) {
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                texture = ids[0];
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, lookup, 0);
            lookup.recycle();
            changed = false;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, u), 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
