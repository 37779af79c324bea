package app.adapter.list.bind.fragment;

// One result of a generation: where the made picture is.
public final class AlbumListener {
    public final String result;

    public AlbumListener(String result) {
        this.result = result;
    }

    public final String getResult() {
        return result;
    }
}
