package app.ui.common.home.popup;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Where a pop-up comes from (its name) and whether it is remote.
public final class PopupSource {
    public final String name;
    public final boolean remote;

    public PopupSource(String name, boolean remote) {
        this.name = name;
        this.remote = remote;
    }

    public PopupSource(String name, boolean remote, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? false : remote);
    }
}
