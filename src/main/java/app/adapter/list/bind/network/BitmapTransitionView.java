package app.adapter.list.bind.network;

import java.util.ArrayList;
import java.util.List;

// An answer of the app server: its id, a flag it sets, a count it gives, and the items read from it.
public class BitmapTransitionView<T> {
    public long id;
    public boolean selected;
    public int count;
    public List<T> items = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
