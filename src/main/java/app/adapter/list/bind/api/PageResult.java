package app.adapter.list.bind.api;

import java.util.List;

import app.adapter.list.bind.fragment.ImageFragment;

// The answer to a generation's poll: its finished pages, none while it is still being made.
public final class PageResult {
    public final List<ImageFragment> pages;

    public PageResult(List<ImageFragment> pages) {
        this.pages = pages;
    }

    public final List<ImageFragment> getPages() {
        return pages;
    }
}
