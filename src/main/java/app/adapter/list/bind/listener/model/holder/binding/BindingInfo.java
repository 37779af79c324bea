package app.adapter.list.bind.listener.model.holder.binding;

// The binding of an item whose load a cache listener (bind/listener/cache/Callback2) is told of.
public class BindingInfo {
}
