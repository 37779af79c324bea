package app.adapter.list.bind.item.app;

public interface Layouts {
}
