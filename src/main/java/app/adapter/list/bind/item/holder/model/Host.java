package app.adapter.list.bind.item.holder.model;

public interface Host {
}
