package app.common.base.module.feature;

// What is being played: its path item and its record, for the play reports.
public final class RendererBean {
    public static final Companion buildPath = new Companion();
    private static final RendererBean instance = new RendererBean();
    public Toaster path;
    public Continuation record;

    public final Toaster getPath() {
        return path;
    }

    public final Continuation getRecord() {
        return record;
    }

    public static final class Companion {
        public final RendererBean getInstance() {
            return instance;
        }
    }
}
