package app.adapter.list.bind.item;

// A row of the title list (item/view/WatermarkLayer): its title, and whether it was picked.
public final class Item {
    public final String title;
    public boolean selected;

    public Item(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void select() {
        selected = true;
    }
}
