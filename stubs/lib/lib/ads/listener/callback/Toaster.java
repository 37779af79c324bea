package lib.lib.ads.listener.callback;

// Stand-in (ads library): the library's tip toast, as its dismiss listener sees it.
public class Toaster {
}
