package app.base.slot.adlist.listener;

// A listener of the VIP pages; each kind adds the events it hears.
public interface BaseListener {
}
