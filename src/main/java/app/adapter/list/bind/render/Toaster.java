package app.adapter.list.bind.render;

// The base of the render items: the item's number.
public class Toaster {
    public int INSTANCE;
}
