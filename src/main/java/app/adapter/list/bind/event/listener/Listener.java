package app.adapter.list.bind.event.listener;

public interface Listener {
}
