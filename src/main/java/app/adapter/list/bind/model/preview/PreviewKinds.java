package app.adapter.list.bind.model.preview;

// The kinds of picture that the photo preview shows.
public final class PreviewKinds {
    private PreviewKinds() {
    }

    // One kind, by the number that the preview is given.
    public static final class Callback2 {
        public final int type;

        public Callback2(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }
    }
}
