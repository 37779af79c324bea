package app.data.list;

// The portraits of a photo set.
public final class BaseCallback {
    private BaseCallback() {
    }

    public static final class Entry {
        private Entry() {
        }

        // One portrait: its kind, the picture it is in, and the face picture cut from it.
        public static final class Item {
            public final int type;
            public final String path;
            public final String face;

            public Item(int type, String path, String face) {
                this.type = type;
                this.path = path;
                this.face = face;
            }

            public final int getType() {
                return type;
            }

            public final String getFace() {
                return face;
            }
        }
    }
}
