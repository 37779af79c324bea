package app.event.core;

// Asked to load a store page's data again, under the key that the page was given.
public interface ReloadCallback {
    void onReload(String key);
}
