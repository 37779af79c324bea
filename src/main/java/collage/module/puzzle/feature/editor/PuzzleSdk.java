package collage.module.puzzle.feature.editor;

import collage.module.puzzle.feature.editor.analytics.PuzzleTracker;

// The collage editor's hold on its host app: the callback and the event tracker that the host hands in.
public final class PuzzleSdk {
    public static final Companion Companion = new Companion();

    private static PuzzleCallback callback;
    private static PuzzleTracker tracker;

    public static final class Companion {
        private Companion() {
        }

        public PuzzleCallback getCallback() {
            return callback;
        }

        public void setCallback(PuzzleCallback value) {
            callback = value;
        }

        public PuzzleTracker getTracker() {
            return tracker;
        }
    }
}
