package app.core.Callback2.base;

// The base of weltera.ActivityRouter: a router gives the request code of the pages it starts.
public abstract class Toaster {
    public abstract int getRequestCode();
}
