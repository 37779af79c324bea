package lib.lib.ads.listener.callback;

// Stand-in (ads library, not served): told when the library's tip toast goes away.
public interface AdConfig {
    void onDismiss(Toaster toast);
}
