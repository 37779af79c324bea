/*
 * Pairs an int type code with a payload object that can be replaced; getType reads the code,
 * INSTANCE() reads the payload and CHARSET_NAME(Object) swaps it.
 */
package app.adapter.list.bind.model.core;

import app.adapter.list.bind.StringDecoder;
import app.base.list.list.list.render.RendererBean;

public final class Callback2 {
    public int INSTANCE;
    public Object CHARSET_NAME;

    public Callback2(int INSTANCE, Object CHARSET_NAME) {
        this.INSTANCE = INSTANCE;
        this.CHARSET_NAME = CHARSET_NAME;
    }

    public final int getType() {
        return this.INSTANCE;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.INSTANCE + StringDecoder.jpegQuality("") + this.CHARSET_NAME + ")";
    }

    public final Object INSTANCE() {
        return this.CHARSET_NAME;
    }

    public final void CHARSET_NAME(Object object) {
        this.CHARSET_NAME = object;
    }

    /**
     * Wraps a RendererBean with the fixed type code 1536, so callers that check getType can tell
     * these instances apart from other types.
     */
    public Callback2(RendererBean RendererBean) {
        this(1536, RendererBean);
    }
}
