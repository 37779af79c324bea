package app.adapter.list.bind.model.item.state.data;

// The state of a panel's item that the panel listeners (bind/listener/media) are given to view.
public class ItemState {
}
