package org.corelab.fornax;

// Stand-in for the Fornax SDK (an outside SDK, not served): it is not in the app here, so it is
// never enabled.
public final class Fornax {
    public static final Fornax instance = new Fornax();

    public boolean isEnabled() {
        return false;
    }
}
