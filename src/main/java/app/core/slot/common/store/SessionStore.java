package app.core.slot.common.store;

import java.util.ArrayList;
import java.util.List;

// What the user's session with the order server holds; an ended session holds nothing.
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private List<Object> items = new ArrayList<>();

    private SessionStore() {
    }

    public final void setItems(List<Object> items) {
        this.items = items;
    }
}
