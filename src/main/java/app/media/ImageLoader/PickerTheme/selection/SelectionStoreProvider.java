package app.media.ImageLoader.PickerTheme.selection;

// Gives the picking session's one selection store.
public final class SelectionStoreProvider {
    public static final Factory factory = new Factory();

    private SelectionStoreProvider() {
    }

    public static final class Factory {
        private SelectionStore store;

        public synchronized SelectionStore create() {
            if (store == null) {
                store = new SelectionStore();
            }
            return store;
        }
    }
}
