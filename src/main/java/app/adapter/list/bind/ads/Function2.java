package app.adapter.list.bind.ads;

// The ad models' kinds of user.
public final class Function2 {
    public enum Toaster {
        DEFAULT
    }
}
