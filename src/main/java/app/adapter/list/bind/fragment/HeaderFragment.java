package app.adapter.list.bind.fragment;

// The header of a generation category: the content that a record is sent with.
public final class HeaderFragment {
    public final String content;

    public HeaderFragment(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }
}
