package app.cache.config.base.callback;

public interface CallbackData {
}
