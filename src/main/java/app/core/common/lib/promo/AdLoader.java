package app.core.common.lib.promo;

// A promotion ad loader that reports to a listener.
public interface AdLoader {
    void setListener(Object listener);
}
