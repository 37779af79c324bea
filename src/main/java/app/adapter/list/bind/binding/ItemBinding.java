package app.adapter.list.bind.binding;

// The binding of a banner's item that bind/listener/media/Lambda creates.
public class ItemBinding {
}
