package app.adapter.list.bind.item.holder.callback;

public interface Handler {
}
