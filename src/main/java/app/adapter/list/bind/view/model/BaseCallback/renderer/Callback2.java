package app.adapter.list.bind.view.model.BaseCallback.renderer;

// The mode that a template item's answer picks by number (RendererBean's JSON constructor).
public enum Callback2 {
    URL_FORMAT,
    CACHE_KEY_PREFIX,
    LAST_CLEAN_TIME_KEY,
    LAST_UPDATE_KEY
}
