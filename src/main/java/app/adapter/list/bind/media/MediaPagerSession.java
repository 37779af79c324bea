package app.adapter.list.bind.media;

// The media pager's session: the page source that the screen opening the pager hands on.
public final class MediaPagerSession {
    public static final Companion buildPath = new Companion();
    private static final MediaPagerSession instance = new MediaPagerSession();

    public PageSource pageSource;

    public final PageSource getPageSource() {
        return pageSource;
    }

    public final void setPageSource(PageSource source) {
        pageSource = source;
    }

    public static final class Companion {
        public final MediaPagerSession getInstance() {
            return instance;
        }
    }
}
