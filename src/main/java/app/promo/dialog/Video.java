package app.promo.dialog;

// The promo videos: each item is a raw video with its cover picture, title and description.
public final class Video {
    private Video() {
    }

    public static final class Item {
        private final int titleRes;
        private final int descriptionRes;
        private final int coverRes;
        private final int videoRes;

        public Item(int titleRes, int descriptionRes, int coverRes, int videoRes) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.coverRes = coverRes;
            this.videoRes = videoRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getDescriptionRes() {
            return descriptionRes;
        }

        public int getCoverRes() {
            return coverRes;
        }

        public int getVideoRes() {
            return videoRes;
        }
    }
}
