package app.adapter.list.bind.entity.listener;

// Told that the row at an index is to be removed.
public interface ItemRemoveListener {
    void removeItem(int index);
}
