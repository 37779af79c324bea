package app.adapter.list.bind.ads.model;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.Function2;

import sdk.nativead.ui.holder.HolderInfo;

public final class Callback2 {
    public int INSTANCE;
    public HolderInfo CHARSET_NAME;

    public Callback2(int image, HolderInfo gifUrl) {
        this.INSTANCE = image;
        this.CHARSET_NAME = gifUrl;
        Function2.Toaster toaster = Function2.Toaster.DEFAULT;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.INSTANCE + StringDecoder.jpegQuality("") + this.CHARSET_NAME + ")";
    }

    public final int INSTANCE() {
        return this.INSTANCE;
    }

    public final HolderInfo CHARSET_NAME() {
        return this.CHARSET_NAME;
    }

    public final void KEY_TAG(Function2.Toaster user) {
    }

}
