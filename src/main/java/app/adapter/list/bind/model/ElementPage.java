package app.adapter.list.bind.model;

// The entries of the app server's element page.
public final class ElementPage {

    // One entry: its kind (1 an element, 3 a record) and what was read for it.
    public static final class Item {
        public final int type;
        public final Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
