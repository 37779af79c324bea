package app.adapter.list.bind.fragment;

// A generation category of the server: its id, its header, and whether it is flagged.
public final class CategoryFragment {
    public final int id;
    public final HeaderFragment header;
    public final boolean flagged;

    public CategoryFragment(int id, HeaderFragment header, boolean flagged) {
        this.id = id;
        this.header = header;
        this.flagged = flagged;
    }

    public final int getId() {
        return id;
    }

    public final HeaderFragment getHeader() {
        return header;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final int component1() {
        return id;
    }

    public final HeaderFragment component2() {
        return header;
    }
}
