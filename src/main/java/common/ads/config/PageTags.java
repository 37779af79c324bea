package common.ads.config;

// Marks the tag that names a page of a tabbed screen.
public final class PageTags {
    private PageTags() {
    }

    public interface Tag {
    }
}
