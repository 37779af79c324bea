package app.adapter.list.bind.dialog;

// A row of a dialog's list (dialog/helper/ResourceIds): the item it shows.
public final class ItemModel {
    public final String name;

    public ItemModel(String name) {
        this.name = name;
    }
}
