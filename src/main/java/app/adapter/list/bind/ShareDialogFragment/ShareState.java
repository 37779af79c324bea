/*
 * Keeps three values in static fields that are read and written through the INSTANCE singleton's
 * getters and setters, so every caller shares one copy. focusIndex maps a name to an index through
 * FocusHelper.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.adapter.list.bind.model.view.item.renderer.RendererBean;
import app.adapter.list.bind.util.FocusHelper;
import app.utils.list.resource.ids.ResourceIds;

public final class ShareState {
    public static RendererBean KEY_TAG;
    public static int URL_FORMAT;
    public static ResourceIds CHARSET_NAME;
    public final int getUrlFormat() {
        return URL_FORMAT;
    }

    public final ResourceIds getCharsetName() {
        return CHARSET_NAME;
    }

    public final void setCharsetName(ResourceIds resourceIds) {
        CHARSET_NAME = resourceIds;
    }

    public final void setUrlFormat(int urlFormat) {
        URL_FORMAT = urlFormat;
    }

    public final RendererBean getKeyTag() {
        return KEY_TAG;
    }

    public final void setKeyTag(RendererBean keyTag) {
        KEY_TAG = keyTag;
    }

    public final int focusIndex(String name) {
        // A null name gives 0 without calling FocusHelper.
        return (name != null) ? FocusHelper.getIndex(name) : 0;
    }


    static {
        // Runs at class load, so INSTANCE is set before any caller can reach it.
        ShareState instance = new ShareState();
        INSTANCE = instance;
    }

    public static final ShareState INSTANCE;
}
