package app.adapter.list.bind.fragment;

// One page of a finished generation: where its picture is.
public final class ImageFragment {
    public final String page;

    public ImageFragment(String page) {
        this.page = page;
    }

    public final String getPage() {
        return page;
    }
}
