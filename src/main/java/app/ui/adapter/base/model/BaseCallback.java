package app.ui.adapter.base.model;

// A tag of the home header: its id and name, whether it is the current one, and how many new
// templates it has since it was last opened.
public class BaseCallback {
    public final int id;
    public final String name;
    public boolean first;
    public int selected;

    public BaseCallback(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
