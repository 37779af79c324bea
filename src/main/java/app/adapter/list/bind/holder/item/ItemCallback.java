package app.adapter.list.bind.holder.item;

// Told the events of an item holder view (holder/callback/MenuActionListener, Toaster).
public interface ItemCallback {
}
